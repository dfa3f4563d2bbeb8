// Stand-in for org.bukkit.command.CommandSender.
package org.bukkit.command;

/**
 * Has no hasPermission, unlike Bukkit's CommandSender, which is Permissible.
 */
public interface CommandSender {
    void sendMessage(String message);

    boolean isOp();

    String getName();
}
