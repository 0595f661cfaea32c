// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit;

public enum GameMode {
	SURVIVAL, ADVENTURE, SPECTATOR
}
