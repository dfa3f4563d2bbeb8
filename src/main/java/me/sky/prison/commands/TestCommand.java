/*
 * Opens the token shop hub menu, built by the shared TokenShop instance, for whoever sends the
 * command.
 */
package me.sky.prison.commands;

import me.sky.prison.shop.TokenShop;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TestCommand implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String s, String[] strings)
    {
        Player player = (Player) sender;
        player.openInventory(TokenShop.getInstance().shopHub());

        return false;
    }
}
