/*
 * Runs the mod inside one game started over a config file written just before. It checks three
 * paths through the shared ModConfig instance and that file. Values from the file are live at
 * startup and already move the HUD. The config handler reads a hand-written JSON5 file and writes
 * every section back. The Mod Menu entrypoint builds a config screen whose options show and set
 * that instance and whose save function writes it to disk.
 */
package com.belrovia.individual;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.belrovia.individual.config.ModConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.gui.YACLScreen;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// One game, started from a saved config; each test changes only what the others do not read.
class IndividualGuiScaleModTest {
    private static final Path FILE = Path.of("config", "individual-gui-scale.json5");
    /**
     * The handler's live instance; load() fills this same object, so the reference stays current
     * across reloads.
     */
    private static final ModConfig CONFIG = ModConfig.HANDLER.instance();
    private static Minecraft minecraft;

    @BeforeAll
    static void startGame() throws IOException {
        Files.createDirectories(FILE.getParent());
        // Written before the game starts, so the first test finds its values already live.
        Files.writeString(FILE, "{ crosshair: { scale: -1 }, hotbar: { scale: 2, useVanilla: false } }");
        minecraft = Main.start(1920, 1080, 4);
    }

    @Test
    void startsWithTheSavedConfigLiveAndTheHudWrapped() {
        assertEquals(2.0, CONFIG.hotbar.scale);
        // Index 1 is the hotbar, drawn after the crosshair. Unscaled it starts at 240 - 91 = 149;
        // halved about the bottom centre it starts at (240 + 149) / 2 = 194.5.
        assertEquals(194.5f, minecraft.extractFrame().drawn().get(1).x0());
    }

    @Test
    void loadsAHandWrittenFileAndSavesChangesBack() throws IOException {
        // With the file gone, load() reads nothing, and live values such as hotbar 2 stay.
        Files.delete(FILE);
        ModConfig.HANDLER.load();
        assertEquals(2.0, CONFIG.hotbar.scale);

        Files.writeString(FILE, "{\n  // by hand\n  shulkerBox: { scale: 2.5, useVanilla: false }\n}\n");
        ModConfig.HANDLER.load();
        assertEquals(2.5, CONFIG.shulkerBox.scale);

        CONFIG.craftingTable.scale = 1.5;
        ModConfig.HANDLER.save();
        JsonObject saved = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        // Every top-level section is written, not only the one the hand-written file held.
        assertEquals(8, saved.size());
        assertEquals(1.5, saved.getAsJsonObject("craftingTable").get("scale").getAsDouble());
    }

    @Test
    @SuppressWarnings("unchecked")
    void showsTheConfigScreenThroughModMenuSetsTheLiveConfigAndSaves() throws IOException {
        YACLScreen screen = (YACLScreen) FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
            .getModConfigScreenFactory().create(null);

        assertEquals("General", screen.config.categories().get(0).name().getString());
        List<OptionGroup> groups = screen.config.categories().get(0).groups();
        assertEquals(List.of("Mod", "Crosshair", "Hotbar", "Inventory", "Chests", "Ender Chests", "Shulker Boxes",
            "Crafting Tables"), groups.stream().map(group -> group.name().getString()).toList());
        // Crosshair -1 and hotbar 2 come from the file; the inventory's scale is 0.
        assertEquals(List.of("Enabled: on", "Use Vanilla GUI Scale: on", "GUI Scale: Auto", "Use Vanilla GUI Scale: off",
                "GUI Scale: 2.0", "Use Vanilla GUI Scale: on", "GUI Scale: Auto"),
            groups.subList(0, 4).stream().flatMap(group -> group.options().stream())
                .map(option -> option.name().getString() + ": " + option.controller().formatValue().getString()).toList());

        // Group 3 is Inventory and option 1 is its GUI Scale slider, set here to 1.5 from the Auto
        // shown above.
        Option<Double> inventoryScale = (Option<Double>) groups.get(3).options().get(1);
        inventoryScale.requestSet(1.5);
        assertEquals(1.5, CONFIG.inventory.scale);
        assertEquals("1.5", inventoryScale.controller().formatValue().getString());

        screen.config.saveFunction().run();
        assertEquals(1.5, JsonParser.parseString(Files.readString(FILE)).getAsJsonObject()
            .getAsJsonObject("inventory").get("scale").getAsDouble());
    }
}
