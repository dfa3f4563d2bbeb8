/*
 * Lists the booster kinds with their display name, description and price. BoosterManager starts
 * each boss bar title with the name and treats both constants as money boosters.
 */
package me.sky.prison.special.booster;

public enum BoosterType {

    MONEY_2X("§a§l2x Pénz Áldás", "§7Minden eladás dupla pénzt ér!", 25000),
    MONEY_3X("§a§l3x Pénz Áldás", "§7Minden eladás tripla pénzt ér!", 50000);

    private String name, description;
    private int price;

    BoosterType(String name, String description, int price) {
        this.name = name;
        this.description = description;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getPrice() {
        return price;
    }
}
