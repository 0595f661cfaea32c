// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	/**
	 * Keeps null; Bukkit's restores the default colour.
	 */
	public void setColor(Color color) {
		this.color = color;
	}

	@Override
	public LeatherArmorMeta clone() {
		return (LeatherArmorMeta) super.clone();
	}

	@Override
	public String toString() {
		return (super.toString() + " colour " + color).trim();
	}
}
