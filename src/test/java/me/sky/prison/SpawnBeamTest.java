/*
 * Checks that /spawnbeam spawns nothing for a normal player and, once the player is op, spawns an
 * invulnerable ender crystal beaming ten blocks up.
 */
package me.sky.prison;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class SpawnBeamTest extends ServerTest {

    @Test
    void onlyAnOpSpawnsTheBeamingCrystal() {
        assertFalse(run("join Steve", "/spawnbeam").contains("[spawned]"));

        assertPrinted(run("op", "/spawnbeam", "show"), "entity: EnderCrystal at PrisonMap 217.5 50.0 285.5 beam PrisonMap 217.5 60.0 285.5 invulnerable");
    }
}
