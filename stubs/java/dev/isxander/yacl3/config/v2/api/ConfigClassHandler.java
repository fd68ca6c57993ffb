/* Stand-in for YACL's ConfigClassHandler: a live and a separate defaults instance; its builder is itself. */
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public record ConfigClassHandler<T>(Class<T> configClass, T instance, T defaults, GsonConfigSerializerBuilder<T> serializer) {

    public static <T> ConfigClassHandler<T> createBuilder(Class<T> configClass) {
        return new ConfigClassHandler<>(configClass, newInstance(configClass), newInstance(configClass), null);
    }

    private static <T> T newInstance(Class<T> configClass) {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Not kept: each handler here stands alone. */
    public ConfigClassHandler<T> id(Identifier id) {
        return this;
    }

    public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> serializer) {
        return new ConfigClassHandler<>(configClass, instance, defaults, serializer.apply(this));
    }

    public ConfigClassHandler<T> build() {
        return this;
    }

    /**
     * Returns nothing here, where YACL's load() reports whether it succeeded.
     */
    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }
}
