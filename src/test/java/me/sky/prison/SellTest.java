/*
 * Checks the sell menu. A left click sells one item and a right click a full stack of 64. Having
 * too few items gives a message.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class SellTest extends ServerTest {

    @Test
    void leftClickSellsOneItemRightClickAFullStack() {
        assertPrinted(run("join Steve", "give COAL 2", "give COBBLESTONE 64", "npc 61"), "[Steve opens] §5§lEladás: (9)", "1: COAL x1");

        // One coal pays 7.5, and 64 cobblestone pay 160, which is 2.5 each.
        assertPrinted(run("click top 1", "show"), "[Steve] §a+7.5$", "balance 7.5", "0: COAL x1");
        String out = run("click top 0 right", "show");
        assertPrinted(out, "[Steve] §a+160.0$", "balance 167.5");
        assertFalse(out.contains("COBBLESTONE x"));
    }

    @Test
    void nothingToSellGivesAMessage() {
        run("join Steve", "give COBBLESTONE 63", "npc 61");

        // 63 cobblestone is one short of a stack, so the right click sells nothing.
        assertPrinted(run("click top 0 right", "click top 2", "show"), "Nincs elég tárgyad hogy el tudd adni!", "balance 0.0", "0: COBBLESTONE x63");
    }
}
