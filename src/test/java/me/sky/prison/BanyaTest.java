/*
 * Checks that /banya reports a missing mine until the Szint-1 warp exists, then teleports the
 * Szint1 player there with a sound.
 */
package me.sky.prison;

import org.junit.jupiter.api.Test;

class BanyaTest extends ServerTest {

    @Test
    void banyaTeleportsToTheRanksMineWarp() {
        assertPrinted(run("join Steve", "pex user Steve group set Szint1", "/banya"), "Ilyen bánya nem létezik!");

        assertPrinted(run("setwarp Szint-1 5 64 5", "/banya"), "[Steve teleported] PrisonMap 5.0 64.0 5.0", "[Steve hears] ENTITY_ENDERMEN_TELEPORT");
    }
}
