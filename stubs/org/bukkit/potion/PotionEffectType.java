// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.potion;

public final class PotionEffectType {
	public static final PotionEffectType SLOW_DIGGING = new PotionEffectType("SLOW_DIGGING");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
