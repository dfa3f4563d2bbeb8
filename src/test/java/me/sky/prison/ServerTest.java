/*
 * Gives subclasses run for console commands, assertPrinted for substring checks on the output, and
 * type for reading PrisonMap blocks.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.Material;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** Starts the stand-in server with the plugin on fresh data files, and plays console lines as a user does. */
abstract class ServerTest {

    /**
     * This is the plugin's data folder relative to the working directory. It is wiped before each
     * test so files from earlier tests never carry over.
     */
    static final File DATA = new File("plugins/AnotherLifePrison");

    Console server;

    @BeforeEach
    void start() throws Exception {
        delete(DATA);
        server = Console.start("PrisonMap");
    }

    @AfterEach
    void stop() {
        // Tests that restart the server reassign this field, so this always stops the one
        // currently running.
        server.run("stop");
    }

    /** Runs the lines and returns all they printed. */
    String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            for (String printed : server.run(line)) {
                // Each printed line ends with a newline, which lets assertions match the end of a
                // line.
                out.append(printed).append('\n');
            }
        }
        return out.toString();
    }

    static void assertPrinted(String out, String... expected) {
        for (String text : expected) {
            // These are substring checks only: neither order nor count is verified.
            assertTrue(out.contains(text), "missing <" + text + "> in:\n" + out);
        }
    }

    static Material type(int x, int y, int z) {
        return Bukkit.getWorld("PrisonMap").getBlockAt(x, y, z).getType();
    }

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. listFiles
     * gives null for a missing folder or a plain file.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
