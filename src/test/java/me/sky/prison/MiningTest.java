/*
 * Checks that mined drops go to the inventory and that CrazyMiner 2 also mines side neighbours
 * inside the mine region. It also checks that a protected block or a full inventory yields
 * nothing.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MiningTest extends ServerTest {

    @Test
    void dropsGoToTheInventoryAndCrazyMinerMinesTheSideNeighboursInTheMine() {
        run("join Steve", "rg define banya-szint-1 0 0 0 20 80 20 open", "fill 5 60 5 7 60 7 STONE", "fill 19 60 10 21 60 10 COAL_ORE",
                "eco set Steve 5000", "give DIAMOND_PICKAXE");
        assertPrinted(run("break 5 60 5", "show"), "1: STONE x1");

        run("npc 59", "click top 21", "click top 21", "click bottom 0");
        run("break 6 60 6", "break 20 60 10");

        // The diagonal 7,60,7 stays. At 20,60,10 only 19 falls, because x 21 lies outside the
        // region.
        assertEquals(Material.AIR, type(7, 60, 6));
        assertEquals(Material.AIR, type(6, 60, 5));
        assertEquals(Material.STONE, type(7, 60, 7));
        assertEquals(Material.AIR, type(19, 60, 10));
        assertEquals(Material.COAL_ORE, type(21, 60, 10));
        // 6 stone is 1 from the first break plus the centre and four side neighbours of 6,60,6. 2
        // coal are 20 and 19.
        assertPrinted(run("show"), "1: STONE x6", "2: COAL_ORE x2");
    }

    @Test
    void aProtectedBlockOrAFullInventoryGivesNothing() {
        run("join Steve", "rg define spawn 0 0 0 20 80 20", "fill 0 60 0 1 60 0 STONE", "give DIAMOND_PICKAXE");
        assertFalse(run("break 0 60 0", "show").contains("STONE"));

        // 2240 dirt is 35 stacks, which together with the pickaxe fill all 36 slots.
        run("give DIRT 2240");
        assertPrinted(run("fill 30 60 30 30 60 30 STONE", "break 30 60 30", "show"), "Az Inventory-d tele van!", "35: DIRT x64");
    }
}
