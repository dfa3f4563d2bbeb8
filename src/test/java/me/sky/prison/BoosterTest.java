/*
 * Buys a 2x money booster and checks three things. Its bar reaches every online player, a sale
 * pays double while it runs, and it expires after its 600 one-second steps.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class BoosterTest extends ServerTest {

    @Test
    void a2xBoosterDoublesSalePricesForTenMinutes() {
        run("join Alex", "join Steve", "eco set Steve 25000", "give COBBLESTONE 3", "/premium");
        assertPrinted(run("click top 4"), "[Steve opens] §8§lÁldás Bolt (9)", "0: EMERALD x1 §a§l2x Pénz Áldás", "§aÁr: §a25000$");

        assertPrinted(run("click top 0", "show"), "[broadcast] §c§lSteve §a§laktiválta a 2x Pénz Áldást!", "balance 0.0", "bar: §a§l2x Pénz Áldás");
        assertPrinted(run("as Alex", "show"), "bar: §a§l2x Pénz Áldás");
        assertPrinted(run("as Steve", "npc 61", "click top 0"), "§a+5.0$");
        // 11980 more ticks still leave the bar showing. The next 20 end the booster, after which
        // the same sale pays 2.5 instead of 5.0.
        assertPrinted(run("tick 11980", "show"), "bar: §a§l2x Pénz Áldás");

        String out = run("tick 20", "show");
        assertPrinted(out, "[broadcast] §c§lSteve §c§láldása lejárt!");
        assertFalse(out.contains("bar:"));
        assertPrinted(run("npc 61", "click top 0"), "§a+2.5$");
    }
}
