package com.belrovia.individual.config;

import dev.isxander.yacl3.config.v2.api.SerialEntry;

/**
 * Per-element GUI scale settings.
 *
 * {@code scale}: 0 (or negative) = auto; otherwise a custom factor up to {@link #MAX_SCALE}.
 * {@code useVanilla}: whether the element uses the vanilla GUI scale.
 */
public class ElementConfig {
    public static final double AUTO = 0.0;
    /**
     * Top of the config slider's range; values read from the file are not clamped here.
     */
    public static final double MAX_SCALE = 10.0;

    @SerialEntry public double scale;
    @SerialEntry public boolean useVanilla;

    /** No-arg constructor for deserialization. */
    public ElementConfig() {
        // Matches the defaults ModConfig gives every element: auto scale, vanilla GUI scale on.
        this(AUTO, true);
    }

    public ElementConfig(double scale, boolean useVanilla) {
        this.scale = scale;
        this.useVanilla = useVanilla;
    }
}
