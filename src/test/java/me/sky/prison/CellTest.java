/*
 * Checks the cell shop. Cell locations come from cellLocs.yml, and a Szint5 player with 20000 buys
 * a free cell. The buyer is then recorded in cells.yml, added as owner of its WorldGuard region,
 * and taken there by /cella. A low rank, a second cell, too little money and a taken cell are all
 * refused without charge.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Console;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CellTest extends ServerTest {

    @Test
    void aFreeCellIsBoughtAndCellaTeleportsToIt() throws Exception {
        // The server is stopped and restarted so the plugin reads the cellLocs.yml written here
        // instead of the one created at start.
        run("stop");
        Files.write(new File(DATA, "cellLocs.yml").toPath(), ("CellLocs:\n  3:\n    ==: org.bukkit.Location\n    world: PrisonMap\n"
                + "    x: 100.5\n    y: 65.0\n    z: -20.5\n    yaw: 0.0\n    pitch: 0.0\n").getBytes(StandardCharsets.UTF_8));
        server = Console.start("PrisonMap");

        String menu = run("join Steve", "pex user Steve group set Szint5", "eco set Steve 20000", "rg define Cell-3 90 60 -25 110 70 -15", "/cellak");
        // Slot 3 is labelled Cella 4, while the YAML ID and the region name both use 3.
        assertPrinted(menu, "[Steve opens] Cellák: (45)", "3: EMERALD_BLOCK x1 §a§lCella 4", "41: EMERALD_BLOCK");
        // split yields one piece more than there are separators, so subtracting one counts the
        // free-cell icons, here 42.
        assertEquals(42, menu.split("EMERALD_BLOCK").length - 1);

        // The cell costs the whole 20000, and the menu closes back to the default crafting view.
        assertPrinted(run("click top 3", "show"), "Sikeressen megvetted a cellát!", "balance 0.0", "view: container.crafting");
        assertEquals(3, YamlConfiguration.loadConfiguration(new File(DATA, "cells.yml")).getInt("Steve.ID"));
        WorldGuardPlugin worldGuard = (WorldGuardPlugin) Bukkit.getPluginManager().getPlugin("WorldGuard");
        assertTrue(worldGuard.getRegionManager(Bukkit.getWorld("PrisonMap")).getRegion("Cell-3").getOwners().contains("Steve"));

        assertPrinted(run("/cella"), "[Steve teleported] PrisonMap 100.5 65.0 -20.5", "Vissza mentél a celládba");
        // A player without a cell is told so and shown the menu, where the bought slot is now red
        // and names its owner.
        assertPrinted(run("join Alex", "/cella"), "Nincs egy cellád sem!", "[Alex opens] Cellák: (45)", "3: REDSTONE_BLOCK x1 §c§lCella 4", "§7Tulaj: §eSteve");
    }

    @Test
    void aLowRankASecondCellOrTooLittleMoneyIsRefused() {
        run("join Steve", "pex user Steve group set Szint2", "eco set Steve 50000", "rg define Cell-1 0 0 0 1 1 1", "/cellak");
        // Szint2 is below the fifth rank that cells require.
        assertPrinted(run("click top 1"), "A Cellák csak 5. Szinttől elérhetők!");

        run("pex user Steve group set Szint5", "click top 1");
        // The first purchase took 20000 from 50000. The second is refused, so the balance stays
        // 30000.
        assertPrinted(run("/cellak", "click top 2", "show"), "Neked van már egy cellád!", "balance 30000.0");

        // Slot 43 holds no cell and the last click misses the menu, so neither may charge money or
        // raise an error.
        String empty = run("join Alex", "pex user Alex group set Szint6", "eco set Alex 20000", "/cellak", "click top 43", "click outside", "show");
        assertPrinted(empty, "balance 20000.0", "view: Cellák:");
        assertFalse(empty.contains("[error]"));

        // 19999 is one short of the 20000 price.
        assertPrinted(run("eco set Alex 19999", "click top 2", "show"), "Nincs elég pénzed erre!", "balance 19999.0");

        // Bob takes cell 2 first, so Alex, with enough money, reaches the taken-cell check.
        run("join Bob", "pex user Bob group set Szint5", "eco set Bob 20000", "/cellak", "click top 2", "as Alex", "eco set Alex 20000");
        assertPrinted(run("click top 2", "show"), "Ez a cella már foglalt!", "balance 20000.0");
        assertEquals(2, YamlConfiguration.loadConfiguration(new File(DATA, "cells.yml")).getInt("Bob.ID"));
    }
}
