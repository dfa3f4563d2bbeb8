// Stand-in for org.bukkit.Material: the materials the plugin names, and tools and ores a player holds or mines;
// tools wear out after their maximum durability, other materials have none (0).
package org.bukkit;

public enum Material {
    AIR, STONE, COBBLESTONE, DIRT, LOG, BEDROCK, COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, LAPIS_ORE,
    REDSTONE_ORE, LAPIS_BLOCK, EMERALD_BLOCK, REDSTONE_BLOCK, MELON_BLOCK, NETHERRACK, NETHER_WART_BLOCK, RED_NETHER_BRICK,
    GLOWSTONE, STAINED_GLASS_PANE, IRON_FENCE, ANVIL, BEACON, DOUBLE_PLANT,
    COAL, INK_SACK, MELON, QUARTZ, GLOWSTONE_DUST, REDSTONE, DIAMOND, EMERALD, FIREWORK, FIREWORK_CHARGE, EXP_BOTTLE,
    GOLDEN_APPLE, ENCHANTED_BOOK, SLIME_BALL, MAGMA_CREAM, FIREBALL, BLAZE_POWDER, FERMENTED_SPIDER_EYE, GHAST_TEAR,
    SPECKLED_MELON, IRON_PICKAXE(250), DIAMOND_PICKAXE(1561), DIAMOND_AXE(1561), DIAMOND_SWORD(1561);

    private final short maxDurability;

    Material() {
        this(0);
    }

    Material(int maxDurability) {
        this.maxDurability = (short) maxDurability;
    }

    public short getMaxDurability() { return maxDurability; }
}
