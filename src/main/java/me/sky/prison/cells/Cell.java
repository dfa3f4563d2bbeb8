/*
 * Handles the command that returns a player to their cell: players with no entry in the cells
 * config are told so and shown the purchase menu, and the rest are teleported to the Location
 * stored under CellLocs.<id> in the locations config.
 */
package me.sky.prison.cells;

import me.sky.prison.main.Main;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Cell implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
    {
        if(!(commandSender instanceof Player))
        {
            return false;
        }

        Player player = (Player) commandSender;

        if(!Main.cells.getConfig().contains(player.getName()))
        {
            player.sendMessage(Main.prefix + "§eNincs egy cellád sem! Itt tudsz venni magadnak!");
            new CellBuy().openInv(player);
            return false;
        }

        // The ID is the purchase-menu slot saved by CellBuy, which doubles as the key into
        // CellLocs.
        int id = Main.cells.getConfig().getInt(player.getName() + ".ID");
        Location loc = (Location) Main.locs.getConfig().get("CellLocs." + id);

        player.teleport(loc);
        player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_FALL, 1, 2);
        player.sendMessage(Main.prefix + "§7Vissza mentél a celládba...");
        return false;
    }
}
