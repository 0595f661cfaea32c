// Stand-in for the Bukkit 1.8 API (stubs/): an item lying on the ground.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Item implements Entity {
	/**
	 * The item stays fixed where it was dropped and never falls or moves.
	 */
	private final Location location;
	private final ItemStack item;
	private final List<Entity> world;

	public Item(Location location, ItemStack item, List<Entity> world) {
		this.location = location;
		this.item = item;
		this.world = world;
	}

	public ItemStack getItemStack() {
		return item;
	}

	@Override
	public EntityType getType() {
		return EntityType.DROPPED_ITEM;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	@Override
	public void remove() {
		world.remove(this);
	}
}
