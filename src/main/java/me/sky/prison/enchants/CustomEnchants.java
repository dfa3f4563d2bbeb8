/*
 * Maps each custom enchant to its colour-coded display label.
 */
package me.sky.prison.enchants;

public enum CustomEnchants {
	
	CRAZYMINER("§8CrazyMiner"), EFFICIENCY("§8Hatékonyság"), SHARPNESS("§8Élesség"), DURABILITY("§8Törhetetlenség");

	private String name;
	
	private CustomEnchants(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
