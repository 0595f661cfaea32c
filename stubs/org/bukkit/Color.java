// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit;

public final class Color {
	public static final Color RED = new Color("RED");
	public static final Color BLUE = new Color("BLUE");

	/**
	 * Only a name here, with no RGB values.
	 */
	private final String name;

	private Color(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
