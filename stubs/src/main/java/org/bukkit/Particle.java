// Stand-in for org.bukkit.Particle: the particles the plugin shows.
package org.bukkit;

public enum Particle { SMOKE_LARGE }
