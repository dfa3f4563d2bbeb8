/*
 * Buys mine bombs in the premium shop and checks the blast timing and its limits. An armed bomb
 * goes off between 50 and 60 ticks later and mines only blocks within two blocks that lie in the
 * open mine region. A full inventory leaves the blocks in place.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

class MineBombTest extends ServerTest {

    @Test
    void aBombMinesTheMineBlocksAroundItIntoTheInventory() {
        run("join Steve", "eco set Steve 1000", "rg define banya-szint-1 0 0 0 11 80 20 open", "fill 8 58 8 13 62 12 STONE",
                "/premium", "click top 0", "click top 0");

        String out = run("use 10 60 10", "tick 50", "show");
        assertPrinted(out, "A Bánya Bomba élesítve!", "[particle] SMOKE_LARGE");
        // Nothing has been mined before the fuse runs out, so the inventory listing is empty.
        assertTrue(out.endsWith("inventory:\n"));
        assertEquals(Material.STONE, type(10, 60, 10));

        // The region ends at x 11, so x 12 and 13 stay. x 8 to 11 by 5 by 5 gives 100 stone, which
        // arrives as 64 plus 36.
        assertPrinted(run("tick 10", "show"), "[Steve hears] ENTITY_GENERIC_EXPLODE", "0: STONE x64", "1: STONE x36");
        assertEquals(Material.AIR, type(10, 60, 10));
        assertEquals(Material.AIR, type(8, 58, 8));
        assertEquals(Material.STONE, type(12, 60, 10));
        assertEquals(Material.STONE, type(13, 60, 10));
    }

    @Test
    void oneClickUsesOneBombAndAFullInventoryLeavesTheBlocks() {
        run("join Steve", "eco set Steve 2000", "rg define banya-szint-1 0 0 0 11 80 20 open", "fill 8 58 8 13 62 12 STONE",
                "/premium", "click top 0", "click top 0", "click top 0");
        assertPrinted(run("use 10 60 10", "show"), "0: FIREWORK_CHARGE x1 §f§lBánya Bomba");

        // 2304 dirt fills every slot left free, so the explosion keeps each block and sends the
        // warning exactly once.
        String out = run("give DIRT 2304", "tick 60");
        assertEquals(1, out.split("Az Inventory-d tele van!").length - 1);
        assertEquals(Material.STONE, type(10, 60, 10));
    }
}
