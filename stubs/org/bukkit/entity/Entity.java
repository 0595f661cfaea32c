// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
	EntityType getType();

	Location getLocation();

	void remove();
}
