/*
 * Teleports a player to the mine warp for their rank: the player's primary permission group is
 * matched case-insensitively against each Rank value, the matching Rank supplies an Essentials
 * warp name, and that warp's Location is looked up. No match, or a failed lookup, ends with a
 * message instead of a teleport; non-player senders are ignored without a message.
 */
package me.sky.prison.commands;

import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.commands.WarpNotFoundException;

import me.sky.prison.main.Main;
import me.sky.prison.ranks.Rank;

import net.ess3.api.InvalidWorldException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Banya implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] strings)
    {
        if(commandSender instanceof Player)
        {
            Player player = (Player) commandSender;
            String warp = null;

            // The loop does not stop at a match, so if several Rank values share a group name the
            // last one wins.
            for(Rank val : Rank.values())
            {
                if(val.getRank().equalsIgnoreCase(Main.permission.getPrimaryGroup(player)))
                {
                    warp = val.getWarp();
                }
            }

            if(warp == null || warp == "")
            {
                player.sendMessage(Main.prefix + "§cEbben a Börtönben nincs bánya, csak minden más :)");
                return false;
            }
            else
            {
                final Essentials ess = (Essentials) Bukkit.getPluginManager().getPlugin("Essentials");
                Location loc = null;

                // Both lookup exceptions are only logged; loc stays null and the check below sends
                // the player the error message.
                try
                {
                    loc = ess.getWarps().getWarp(warp);
                }
                catch(WarpNotFoundException e)
                {
                    e.printStackTrace();
                }
                catch(InvalidWorldException e)
                {
                    e.printStackTrace();
                }

                if(loc == null)
                {
                    player.sendMessage(Main.prefix + "§cIlyen bánya nem létezik! Kérlek írj egy Fejlesztőnek!");
                    return false;
                }

                player.teleport(loc);
                player.playSound(player.getLocation(), Sound.ENTITY_ENDERMEN_TELEPORT, 1, 2);
            }
        }
        // Every path returns false, which Bukkit treats as a request to show the command's usage
        // text.
        return false;
    }
}
