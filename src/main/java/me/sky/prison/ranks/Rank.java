/*
 * Lists the prison ranks in purchase order, each with a cost, an Essentials warp name, the
 * permission group name matched against a player's primary group, and a numeric ID that also picks
 * the menu slot.
 */
package me.sky.prison.ranks;

public enum Rank {

    SZINT_1(0, "Szint-1", "Szint1", 1),
    SZINT_2(10000, "Szint-2", "Szint2", 2),
    SZINT_3(20000, "Szint-3", "Szint3", 3),
    SZINT_4(30000, "Szint-4", "Szint4", 4),
    SZINT_5(45000, "Szint-5", "Szint5", 5),
    SZINT_6(56000, "Szint-6", "Szint6", 6),
    SZINT_7(72000, "Szint-7", "Szint7", 7),
    SZINT_8(83000, "Szint-8", "Szint8", 8),
    SZINT_9(90000, "Szint-9", "Szint9", 9),
    SZINT_10(100000, "Szint-10", "Szint10", 10),
    SZABAD(110000, "Vadon", "Szabad", 45);

    private int price;
    private String warp, name;
    private int id;

    Rank(int price, String warp, String name, int id) {
        this.name = name;
        // Stored prices are double the listed figure, e.g. SZINT_2 costs 20000 and SZABAD 220000.
        this.price = price * 2;
        this.warp = warp;
        this.id = id;
    }

    public int getPrice() {
        return price;
    }

    public String getWarp() {
        return warp;
    }

    public String getRank() {
        return name;
    }

    public int getID() {
        return id;
    }
}
