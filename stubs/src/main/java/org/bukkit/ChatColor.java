// Stand-in for org.bukkit.ChatColor: removing the § colour codes from a text.
package org.bukkit;

public final class ChatColor {
    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll("(?i)§[0-9a-fk-or]", "");
    }
}
