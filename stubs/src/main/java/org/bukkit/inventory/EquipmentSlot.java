// Stand-in for org.bukkit.inventory.EquipmentSlot: the hand a player interacts with.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
