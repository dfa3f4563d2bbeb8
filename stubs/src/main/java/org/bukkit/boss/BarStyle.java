// Stand-in for org.bukkit.boss.BarStyle.
package org.bukkit.boss;

public enum BarStyle { SOLID }
