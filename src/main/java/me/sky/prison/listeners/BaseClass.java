/*
 * Declares an empty Bukkit listener that has no event handlers of its own.
 */
package me.sky.prison.listeners;

import org.bukkit.event.Listener;

public class BaseClass implements Listener {

}
