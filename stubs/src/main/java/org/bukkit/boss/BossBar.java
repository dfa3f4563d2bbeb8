// Stand-in for org.bukkit.boss.BossBar: a titled bar with its progress, shown to a set of players.
package org.bukkit.boss;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;

/**
 * Has no removePlayer, setTitle or setVisible, unlike Bukkit's BossBar.
 */
public class BossBar {
    private final String title;
    private final BarColor color;
    private final BarStyle style;
    private final Set<Player> players = new LinkedHashSet<>();
    private double progress = 1.0;

    public BossBar(String title, BarColor color, BarStyle style) {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    public void setProgress(double progress) {
        if (progress < 0 || progress > 1) {
            throw new IllegalArgumentException("Progress must be between 0.0 and 1.0 (" + progress + ")");
        }
        this.progress = progress;
    }

    public void addPlayer(Player player) { players.add(player); }

    public void removeAll() { players.clear(); }

    public List<Player> getPlayers() { return new ArrayList<>(players); }

    @Override
    public String toString() { return title + " " + color + " " + style + " " + progress; }
}
