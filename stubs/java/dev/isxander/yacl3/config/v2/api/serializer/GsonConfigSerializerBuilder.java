/*
 * Stand-in for YACL's Gson serializer; its builder is itself. Reads JSON5 (comments, unquoted keys)
 * into the live instance; writes JSON, which is JSON5 too.
 */
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.Strictness;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record GsonConfigSerializerBuilder<T>(ConfigClassHandler<T> handler, Path path) {

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler, null);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        return new GsonConfigSerializerBuilder<>(handler, path);
    }

    /**
     * The flag is ignored: reading is always lenient and writing is plain JSON, whichever way
     * YACL's setting would switch.
     */
    public GsonConfigSerializerBuilder<T> setJson5(boolean json5) {
        return this;
    }

    public GsonConfigSerializerBuilder<T> build() {
        return this;
    }

    private Gson gson() {
        return new GsonBuilder().setStrictness(Strictness.LENIENT).setPrettyPrinting()
            .registerTypeAdapter(handler.configClass(), (InstanceCreator<T>) type -> handler.instance()).create();
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson().toJson(handler.instance()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void load() {
        try {
            if (Files.exists(path)) {
                gson().fromJson(Files.readString(path), handler.configClass());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
