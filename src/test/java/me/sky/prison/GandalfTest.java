/*
 * Drives the enchanting NPC's menus. It buys CrazyMiner 2 for 10000 onto a pickaxe and vanilla
 * enchants onto fitting tools. It also checks that an item that cannot take the enchant, or a
 * player who cannot pay, is refused.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class GandalfTest extends ServerTest {

    @Test
    void crazyMinerIsBoughtOntoAPickaxe() {
        assertPrinted(run("join Steve", "eco set Steve 20000", "give DIAMOND_PICKAXE", "npc 59"), "[Steve opens] §5§lGandalf (45)", "21: ENCHANTED_BOOK");
        assertPrinted(run("click top 21"), "[Steve opens] §d§lCrazyMiner (45)", "22: MAGMA_CREAM x1 §d§lCrazyMiner §f2");
        assertPrinted(run("click top 22"), "[Steve opens] §d§lCrazyMiner Enchant Vásárlás (45)");

        // After the purchase the menu closes, and the pickaxe carries both a lore line and the
        // enchant at level 2.
        assertPrinted(run("click bottom 0", "show"), "Sikeressen megenchantoltad ezt a tárgyat!", "balance 10000.0",
                "view: container.crafting", "0: DIAMOND_PICKAXE x1  | §7CrazyMiner 2 | CrazyMiner 2");
    }

    @Test
    void vanillaEnchantsAreBoughtOntoFittingTools() {
        run("join Steve", "eco set Steve 170000", "give DIAMOND_PICKAXE", "give DIAMOND_SWORD");
        run("npc 59", "click top 23", "click top 24", "click bottom 0");
        run("npc 59", "click top 22", "click top 33", "click bottom 1");
        run("npc 59", "click top 31", "click top 23", "click bottom 0");

        // The three purchases took 165000 of the 170000, leaving 5000.
        assertPrinted(run("show"), "balance 5000.0", "0: DIAMOND_PICKAXE x1  |  | DIG_SPEED 5 DURABILITY 3", "1: DIAMOND_SWORD x1  |  | DAMAGE_ALL 10");
    }

    @Test
    void aWrongItemOrTooLittleMoneyIsRefused() {
        // Outside clicks at each menu level must not raise errors.
        String outside = run("join Steve", "eco set Steve 4999", "give DIRT", "give DIAMOND_SWORD", "npc 59", "click outside", "click top 22",
                "click outside", "click top 11", "click outside");
        assertFalse(outside.contains("[error]"));

        assertPrinted(run("click bottom 0"), "Ezt a tárgyat nem tudod megenchantolni!");
        // 4999 is not enough, so the sword keeps its empty lore and gets no enchants.
        assertPrinted(run("click bottom 1", "show"), "nincs elég pénzed hogy megtudd ezt a tárgyad enchantolni!", "balance 4999.0", "1: DIAMOND_SWORD x1  |  |\n");
    }
}
