/* Stand-in for Minecraft's client main, with Mod Menu's part: the commands in the README. */
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.gui.YACLScreen;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.MouseHandler;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.ContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.ShulkerBoxScreen;
import net.minecraft.network.chat.Component;

/**
 * Unlike Minecraft's launcher, takes window width, height and GUI scale as three arguments and
 * runs every client entrypoint. It then reads one command per line from standard input. A command
 * that throws prints its message, and the loop goes on.
 */
public final class Main {

    private Main() {
    }

    public static void main(String[] args) {
        Minecraft minecraft = start(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+", 2);
            try {
                run(minecraft, words[0], words.length > 1 ? words[1] : "");
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public static Minecraft start(int width, int height, int guiScale) {
        Minecraft minecraft = new Minecraft(new Window(width, height, guiScale));
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
            .forEach(ClientModInitializer::onInitializeClient);
        return minecraft;
    }

    @SuppressWarnings("unchecked")
    private static void run(Minecraft minecraft, String command, String argument) {
        switch (command) {
            case "screen" -> minecraft.gui.setScreen(screen(argument));
            case "frame" -> {
                GuiGraphicsExtractor graphics = minecraft.extractFrame();
                graphics.drawn().forEach(System.out::println);
                graphics.entities().forEach(System.out::println);
            }
            case "mouse" -> {
                String[] xy = argument.split("\\s+");
                System.out.printf("%.2f %.2f%n", MouseHandler.getScaledXPos(minecraft.getWindow(), Double.parseDouble(xy[0])),
                    MouseHandler.getScaledYPos(minecraft.getWindow(), Double.parseDouble(xy[1])));
            }
            // Opens the config screen from the first modmenu entrypoint, with the current screen
            // as its parent, then prints each group and its options.
            case "config" -> {
                // Mod Menu's part: the mod's config screen, with the open screen as its parent.
                minecraft.gui.setScreen(FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0)
                    .getModConfigScreenFactory().create(minecraft.gui.screen()));
                configScreen(minecraft).config.categories().forEach(category -> category.groups().forEach(group -> {
                    System.out.println(group.name().getString());
                    group.options().forEach(option -> System.out.println("  " + shown(option)));
                }));
            }
            case "set" -> {
                // GROUP/OPTION=VALUE: a tick box takes true or false, a slider a number.
                String[] path = argument.split("[/=]");
                Option<Object> option = (Option<Object>) configScreen(minecraft).config.categories().get(0).groups().stream()
                    .filter(group -> group.name().getString().equals(path[0])).flatMap(group -> group.options().stream())
                    .filter(o -> o.name().getString().equals(path[1])).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("no option " + argument));
                option.requestSet(option.pendingValue() instanceof Boolean ? Boolean.valueOf(path[2]) : Double.valueOf(path[2]));
                System.out.println(shown(option));
            }
            case "save" -> configScreen(minecraft).config.saveFunction().run();
            default -> throw new IllegalArgumentException("unknown command " + command);
        }
    }

    public static Screen screen(String name) {
        return switch (name) {
            case "inventory" -> new InventoryScreen();
            case "crafting" -> new CraftingScreen();
            case "shulker" -> new ShulkerBoxScreen();
            case "chest" -> new ContainerScreen(Component.translatable("container.chest"));
            case "enderchest" -> new ContainerScreen(Component.translatable("container.enderchest"));
            // Clears the open screen.
            case "none" -> null;
            default -> throw new IllegalArgumentException("unknown screen " + name);
        };
    }

    private static YACLScreen configScreen(Minecraft minecraft) {
        if (minecraft.gui.screen() instanceof YACLScreen screen) {
            return screen;
        }
        throw new IllegalStateException("no config screen is open");
    }

    private static String shown(Option<?> option) {
        return option.name().getString() + ": " + option.controller().formatValue().getString();
    }
}
