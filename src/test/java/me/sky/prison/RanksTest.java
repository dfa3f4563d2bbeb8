/*
 * Checks the rank menu. Buying the next rank takes its price, sets the permission group, teleports
 * to the rank's warp and plays a level-up sound. A Szint10 player buys Szabad in slot 44, and a
 * player without a rank group gets no menu.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class RanksTest extends ServerTest {

    @Test
    void theNextRankIsBoughtForItsDoubledPrice() {
        String menu = run("join Steve", "pex user Steve group set Szint1", "eco set Steve 50000", "setwarp Szint-2 10 64 10", "/szint");
        // The price text is colour code §2 followed by 20000, the amount that takes 50000 down to
        // 30000.
        assertPrinted(menu, "[Steve opens] Rangok: (54)", "0: EMERALD_BLOCK x1", "1: REDSTONE_BLOCK x2", "§aÁr: §220000$", "2: BEDROCK x3", "44: BEDROCK x45");

        assertPrinted(run("click top 1", "show"), "[console] Steve group: Szint2", "[Steve teleported] PrisonMap 10.0 64.0 10.0",
                "[Steve hears] ENTITY_PLAYER_LEVELUP", "balance 30000.0, group Szint2");
    }

    @Test
    void aSzint10PlayerBuysSzabad() {
        String menu = run("join Steve", "pex user Steve group set Szint10", "eco set Steve 220000", "setwarp Vadon 1 64 1", "/szint");
        assertPrinted(menu, "9: EMERALD_BLOCK x10", "44: REDSTONE_BLOCK x45");

        // Szabad costs the whole 220000.
        assertPrinted(run("click top 44", "show"), "[Steve teleported] PrisonMap 1.0 64.0 1.0", "balance 0.0, group Szabad");
    }

    @Test
    void tooLittleMoneyOrNoRankBuysNothing() {
        run("join Steve", "pex user Steve group set Szint1", "eco set Steve 19999", "/szint");
        // 19999 is one short, so neither the balance nor the group changes.
        assertPrinted(run("click top 1", "show"), "Nincs elég pénzed hogy megvásárold ezt a rangot!", "balance 19999.0, group Szint1");
        assertFalse(run("click outside").contains("[error]"));

        assertFalse(run("join Alex", "/szint").contains("opens"));
    }
}
