/*
 * Holds one running booster: the name of the player who started it, its type, and the seconds
 * left. Time starts at DURATION, and BoosterManager lowers it once a second and drops the booster
 * at zero.
 */
package me.sky.prison.special.booster;

public class Booster {

    // 10 Perc, másodpercben
    public static final int DURATION = 600;

    private String playerName;
    private BoosterType type;
    private int time = DURATION;

    public Booster(String playerName, BoosterType type) {
        this.playerName = playerName;
        this.type = type;
    }

    public String getPlayerName() {
        return playerName;
    }

    public BoosterType getType() {
        return type;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
