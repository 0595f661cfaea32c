// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.entity;

public enum EntityType {
	DROPPED_ITEM, PLAYER
}
