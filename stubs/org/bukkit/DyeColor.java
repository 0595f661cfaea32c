// Stand-in for the Bukkit 1.8 API (stubs/): getData() is the wool data value.
package org.bukkit;

public enum DyeColor {
	BLUE(11), RED(14);

	private final byte data;

	DyeColor(int data) {
		this.data = (byte) data;
	}

	public byte getData() {
		return data;
	}
}
