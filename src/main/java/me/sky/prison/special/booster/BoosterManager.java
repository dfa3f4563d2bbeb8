/*
 * Keeps the running boosters and one boss bar per booster. addBooster shows a new bar to everyone
 * online and records both. Start launches a once-a-second task that lowers each booster's time,
 * refreshes its bar and removes it at zero. The list and the map hold the same Booster keys and
 * change together. Boosters never expire until Start has been called once.
 */
package me.sky.prison.special.booster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.sky.prison.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BoosterManager {

    private static BoosterManager instance = new BoosterManager();

    public static BoosterManager getInstance() { return instance; }

    private List<Booster> boosters = new ArrayList<>();
    private HashMap<Booster, BossBar> bars = new HashMap<>();

    public void addBooster(Booster booster) {
        BossBar bar = Bukkit.createBossBar(booster.getType().getName() + " §8(§e" + booster.getPlayerName() + "§8)", BarColor.GREEN, BarStyle.SOLID);
        for(Player p : Bukkit.getOnlinePlayers()) {
            bar.addPlayer(p);
        }
        boosters.add(booster);
        bars.put(booster, bar);
    }

    // Másodpercenként: visszaszámlálás, BossBar frissítés, lejárt áldások törlése
    public void Start() {
        Bukkit.getScheduler().runTaskTimer(Main.plugin, () -> {
            // The loop walks a copy because expired boosters are removed from the list inside it.
            for(Booster booster : new ArrayList<>(boosters)) {
                BossBar bar = bars.get(booster);
                booster.setTime(booster.getTime() - 1);

                if(booster.getTime() <= 0) {
                    bar.removeAll();
                    boosters.remove(booster);
                    bars.remove(booster);
                    Bukkit.broadcastMessage("§c§l" + booster.getPlayerName() + " §c§láldása lejárt!");
                    continue;
                }

                // Adding everyone online each second puts players who joined after addBooster on
                // the bar as well.
                for(Player p : Bukkit.getOnlinePlayers()) {
                    bar.addPlayer(p);
                }
                // For example, 300 seconds left gives 300 / 600 = 0.5. The double cast keeps the
                // division from truncating to 0.
                bar.setProgress((double) booster.getTime() / Booster.DURATION);
            }
        }, 20L, 20L);
    }

    public List<Booster> getBoosters() {
        return boosters;
    }

    public HashMap<Booster, BossBar> getBars() {
        return bars;
    }

    public boolean containsMoneyBooster() {
        return getMoneyBooster() != null;
    }

    /**
     * Returns the first money booster in list order, or null when none is running.
     */
    public Booster getMoneyBooster() {
        for(Booster booster : boosters) {
            if(booster.getType().equals(BoosterType.MONEY_2X) || booster.getType().equals(BoosterType.MONEY_3X)) {
                return booster;
            }
        }
        return null;
    }
}
