/*
 * Defines the sell menus, one per Citizens NPC ID, each pairing a list of sellable materials with
 * per-item prices. items and prices are parallel arrays: the price at index i belongs to the
 * material at index i. The menu shows one slot per material in the same order.
 */
package me.sky.prison.sell;

import org.bukkit.Material;

public enum NPCEnum {

    /**
     * The first number is the NPC ID compared against the clicked Citizens NPC; for example,
     * right-clicking NPC 61 sells cobblestone at 2.5 and coal at 7.5 per item.
     */
    NPC_1(61, new Material[]{Material.COBBLESTONE, Material.COAL, Material.IRON_ORE, Material.LOG}, new float[]{2.5F, 7.5F, 10F, 2.5F}),
    NPC_2(62, new Material[]{Material.COBBLESTONE, Material.COAL, Material.IRON_ORE, Material.MELON}, new float[]{2.5F, 10F, 12.5F, 1F}),
    /**
     * Nine materials fill the whole 9-slot sell menu, the most any entry can show.
     */
    NPC_3(63, new Material[]{Material.COBBLESTONE, Material.COAL, Material.IRON_ORE, Material.GOLD_ORE, Material.NETHERRACK, Material.NETHER_WART_BLOCK, Material.RED_NETHER_BRICK, Material.QUARTZ, Material.GLOWSTONE_DUST}, new float[]{2.5F, 12.5F, 15F, 17.5F, 2.5F, 3.5F, 5F, 1F, 1.5F}),
    NPC_4(64, new Material[]{Material.COBBLESTONE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_BLOCK}, new float[]{2.5F, 15F, 17.5F, 30F}),
    NPC_5(65, new Material[]{Material.STONE, Material.COBBLESTONE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_BLOCK}, new float[]{2.5F, 2.5F, 15F, 17.5F, 35F, 7F}),
    NPC_6(66, new Material[]{Material.STONE, Material.COBBLESTONE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE}, new float[]{2.5F, 2.5F, 16.5F, 20F, 35F, 7.5F}),
    NPC_7(67, new Material[]{Material.STONE, Material.COBBLESTONE, Material.IRON_ORE, Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE}, new float[]{2.5F, 2.5F, 17.5F, 21F, 37.5F, 8.5F}),
    NPC_8(68, new Material[]{Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE, Material.DIAMOND}, new float[]{22.5F, 40F, 9F, 50F}),
    /**
     * IDs need not be consecutive: after 68 the list continues at 75.
     */
    NPC_9(75, new Material[]{Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE, Material.DIAMOND}, new float[]{25F, 50F, 10F, 60F}),
    NPC_10(76, new Material[]{Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE, Material.DIAMOND, Material.EMERALD}, new float[]{30F, 60F, 15F, 80F, 120F}),
    NPC_11(77, new Material[]{Material.GOLD_ORE, Material.REDSTONE, Material.DIAMOND, Material.EMERALD}, new float[]{35F, 20F, 90F, 125F}),
    NPC_12(78, new Material[]{Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE, Material.DIAMOND}, new float[]{30F, 55F, 15F, 65F}),
    NPC_13(79, new Material[]{Material.GOLD_ORE, Material.LAPIS_BLOCK, Material.REDSTONE, Material.DIAMOND}, new float[]{25F, 42.5F, 10F, 55F}),
    NPC_14(80, new Material[]{Material.GOLD_ORE, Material.REDSTONE, Material.DIAMOND, Material.EMERALD}, new float[]{37.5F, 22.5F, 95F, 130F}),
    NPC_15(81, new Material[]{Material.GOLD_ORE, Material.REDSTONE, Material.DIAMOND, Material.EMERALD}, new float[]{40F, 25F, 100F, 140F});

    private int ID;
    /**
     * The getters return these arrays themselves, so a change made through them affects every
     * later menu for that NPC.
     */
    private Material[] items;
    private float[] prices;

    NPCEnum(int ID, Material[] itemList, float[] priceList) {
        this.ID = ID;
        items = itemList;
        prices = priceList;
    }

    public int getID() {
        return ID;
    }

    public Material[] getItems() {
        return items;
    }


    public float[] getPrices() {
        return prices;
    }
}
