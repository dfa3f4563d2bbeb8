/*
 * Checks the premium hub's item and money shops. It also checks that each purchase is refused
 * without enough money and that a second booster cannot start while one runs.
 */
package me.sky.prison;

import org.junit.jupiter.api.Test;

class PremiumShopTest extends ServerTest {

    @Test
    void theHubSellsTheMineBombAndMoneyPacks() {
        assertPrinted(run("join Steve", "eco set Steve 1100", "/premium"), "[Steve opens] §8§lPrémium Bolt (9)");
        assertPrinted(run("click top 0"), "[Steve opens] §8§lItem Bolt (9)", "0: FIREWORK_CHARGE x1 §f§lBánya Bomba");
        // The bomb costs 1000, so 1100 leaves 100.
        assertPrinted(run("click top 0", "show"), "§a§l+1 Bánya Bomba", "balance 100.0", "0: FIREWORK_CHARGE x1 §f§lBánya Bomba | §7Jobb klikk");

        assertPrinted(run("/premium", "click top 2"), "[Steve opens] §8§lPénz Bolt (9)", "4: DOUBLE_PLANT x5 §a§l15000$");
        // The first money pack costs 50 and gives 1000: 100 − 50 + 1000 = 1050.
        assertPrinted(run("click top 0", "show"), "§a§l+1000$", "balance 1050.0");
    }

    @Test
    void everyPurchaseChecksTheBalanceAndOnlyOneBoosterRuns() {
        run("join Steve", "eco set Steve 49", "/premium", "click top 2");
        assertPrinted(run("click top 0", "/premium", "click top 0", "click top 0", "show"), "Nincs elég pénzed hogy megvásárold ezt!", "balance 49.0");
        assertPrinted(run("eco set Steve 24999", "/premium", "click top 4", "click top 0", "show"), "§cNincs elég pénzed erre!", "balance 24999.0");

        run("eco set Steve 100000", "/premium", "click top 4", "click top 0", "/premium", "click top 4");
        // The first booster took 25000 from 100000, and the refused second one leaves 75000.
        assertPrinted(run("click top 1", "show"), "Összesen csak egy Áldás lehet aktív!", "balance 75000.0");
    }
}
