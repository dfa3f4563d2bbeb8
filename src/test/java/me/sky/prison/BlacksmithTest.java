/*
 * Drives the blacksmith NPC menu. A repair costs 2000 and is refused once the balance falls below
 * that. Items that cannot be repaired, empty slots and outside clicks cost nothing.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class BlacksmithTest extends ServerTest {

    @Test
    void anItemIsRepairedFor2000WhileTheMoneyLasts() {
        assertPrinted(run("join Steve", "eco set Steve 3000", "give DIAMOND_PICKAXE", "give IRON_PICKAXE", "npc 57"), "[Steve opens] §8§lKovács (45)");

        // For example, 3000 minus one repair of 2000 leaves 1000, which is too little to repair
        // the second pickaxe.
        assertPrinted(run("click bottom 0", "show"), "Sikeressen megjavítottad ezt a tárgyat!", "[Steve hears] BLOCK_ANVIL_USE",
                "balance 1000.0", "0: DIAMOND_PICKAXE x1 (durability -1)", "1: IRON_PICKAXE x1  |");
        assertPrinted(run("click bottom 1", "show"), "nincs elég pénzed hogy megjavítsd", "balance 1000.0", "1: IRON_PICKAXE x1  |");
    }

    @Test
    void anUnrepairableItemAnEmptySlotOrAClickOutsideCostsNothing() {
        String out = run("join Steve", "eco set Steve 3000", "give COBBLESTONE", "npc 57", "click bottom 0", "click bottom 1", "click outside", "show");
        assertPrinted(out, "balance 3000.0");
        assertFalse(out.contains("megjavítottad") || out.contains("[error]"));
    }
}
