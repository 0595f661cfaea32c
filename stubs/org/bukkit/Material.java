// Stand-in for the Bukkit 1.8 API (stubs/): the materials the plug-in and a played round use, with their 1.8 ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), SAND(12), GLASS(20), WOOL(35), BEACON(138),
	IRON_PICKAXE(257), IRON_AXE(258), BOW(261), ARROW(262), STONE_SWORD(272), BREAD(297),
	LEATHER_HELMET(298), LEATHER_CHESTPLATE(299), LEATHER_LEGGINGS(300), LEATHER_BOOTS(301), GOLDEN_APPLE(322), BOOK(340);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public boolean isBlock() {
		return id < 256;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
