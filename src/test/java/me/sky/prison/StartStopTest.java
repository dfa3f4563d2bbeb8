/*
 * Checks startup and shutdown. Startup creates the data files, sets the Vault economy and
 * permission hooks but not chat, and registers CrazyMiner under id 101. Stopping removes everyone
 * from booster bars and unregisters the enchant by id and by name. A second test restarts the
 * server to check that a bought cell is still recorded.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

import me.sky.prison.main.Main;
import me.sky.prison.special.booster.BoosterManager;

import org.bukkit.Console;
import org.bukkit.boss.BossBar;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class StartStopTest extends ServerTest {

    @Test
    void startCreatesTheDataFilesHooksVaultAndRegistersCrazyMinerStopUndoesIt() throws Exception {
        assertTrue(new File(DATA, "config.yml").exists());
        assertTrue(new File(DATA, "cells.yml").exists());
        assertTrue(YamlConfiguration.loadConfiguration(new File(DATA, "cellLocs.yml")).contains("CellLocs"));
        assertNotNull(Main.economy);
        assertNotNull(Main.permission);
        assertNull(Main.chat);
        assertSame(Main.crazyMiner, registry("byId").get(101));

        run("join Steve", "eco set Steve 25000", "/premium", "click top 4", "click top 0");
        // This is the one bar created by the purchase above, with Steve as its only viewer.
        BossBar bar = BoosterManager.getInstance().getBars().values().iterator().next();
        assertEquals(1, bar.getPlayers().size());

        run("stop");
        assertTrue(bar.getPlayers().isEmpty());
        assertFalse(registry("byId").containsKey(101));
        assertFalse(registry("byName").containsKey("CrazyMiner"));
    }

    @Test
    void aCellBoughtBeforeARestartIsStillRecorded() throws Exception {
        run("join Steve", "pex user Steve group set Szint5", "eco set Steve 20000", "rg define Cell-3 0 0 0 1 1 1",
                "/cellak", "click top 3", "stop");
        // Files are only wiped before each test, so the new server reads the cells.yml saved
        // before stop.
        server = Console.start("PrisonMap");

        assertPrinted(run("join Alex", "/cellak"), "3: REDSTONE_BLOCK x1 §c§lCella 4", "§7Tulaj: §eSteve");
    }

    /**
     * Reads a private static map of Enchantment by reflection, so the field name must match the
     * Bukkit class.
     */
    private static Map<?, ?> registry(String name) throws Exception {
        Field field = Enchantment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (Map<?, ?>) field.get(null);
    }
}
