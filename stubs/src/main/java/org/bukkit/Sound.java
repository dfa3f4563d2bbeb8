// Stand-in for org.bukkit.Sound: the sounds the plugin plays.
package org.bukkit;

public enum Sound {
    ENTITY_ENDERMEN_TELEPORT, ENTITY_PLAYER_LEVELUP, BLOCK_ANVIL_FALL, BLOCK_ANVIL_USE, BLOCK_ANVIL_LAND,
    ENTITY_GENERIC_EXPLODE, ENTITY_FIREWORK_LAUNCH, ENTITY_ITEM_PICKUP
}
