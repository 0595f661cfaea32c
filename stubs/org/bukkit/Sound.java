// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit;

public enum Sound {
	CLICK, WITHER_DEATH
}
