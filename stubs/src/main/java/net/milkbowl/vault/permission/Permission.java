// Stand-in for Vault's Permission over PermissionsEx: each player's group (starting as `default`), set by the
// console's `pex user NAME group set GROUP`.
package net.milkbowl.vault.permission;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Permission implements CommandExecutor {
    private final Map<String, String> groups = new HashMap<>();

    public String getPrimaryGroup(Player player) {
        String group = groups.get(player.getName());
        return group == null ? "default" : group;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 5 || !args[0].equalsIgnoreCase("user") || !args[2].equalsIgnoreCase("group") || !args[3].equalsIgnoreCase("set")) {
            sender.sendMessage("Usage: pex user NAME group set GROUP");
            return false;
        }
        groups.put(args[1], args[4]);
        sender.sendMessage(args[1] + " group: " + args[4]);
        return true;
    }
}
