// Stand-in for org.bukkit.event.inventory.ClickType.
package org.bukkit.event.inventory;

public enum ClickType { LEFT, RIGHT, SHIFT_LEFT }
