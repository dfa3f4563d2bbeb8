// Stand-in for Vault's Economy: balances kept by player name (starting at 0), and the console's `eco set NAME AMOUNT`.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Economy implements CommandExecutor {
    private final Map<String, Double> balances = new HashMap<>();

    public double getBalance(Player player) { return balance(player.getName()); }

    /**
     * Returns nothing and never refuses, so a balance can go below 0; Vault's withdrawPlayer and
     * depositPlayer return an EconomyResponse.
     */
    public void withdrawPlayer(Player player, double amount) { balances.put(player.getName(), getBalance(player) - amount); }

    public void depositPlayer(Player player, double amount) { balances.put(player.getName(), getBalance(player) + amount); }

    private double balance(String name) {
        Double balance = balances.get(name);
        return balance == null ? 0 : balance;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length != 3 || !args[0].equalsIgnoreCase("set")) {
            sender.sendMessage("Usage: eco set NAME AMOUNT");
            return false;
        }
        balances.put(args[1], Double.parseDouble(args[2]));
        sender.sendMessage(args[1] + " balance: " + balance(args[1]));
        return true;
    }
}
