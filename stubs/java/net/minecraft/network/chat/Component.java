/* Stand-in for Minecraft's Component: a literal text or a translation key. */
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public record Component(Object contents) {

    public static Component literal(String text) {
        return new Component(text);
    }

    public static Component translatable(String key) {
        return new Component(new TranslatableContents(key));
    }

    public Object getContents() {
        return contents;
    }

    // There are no languages here: a translatable text shows its key.
    public String getString() {
        return contents instanceof TranslatableContents translatable ? translatable.getKey() : (String) contents;
    }
}
