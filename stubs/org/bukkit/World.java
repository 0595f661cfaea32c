// Stand-in for the Bukkit 1.8 API (stubs/): a world of blocks (type id and data, air where nothing was set) and dropped items.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		String key = x + ":" + y + ":" + z;
		Block b = blocks.get(key);
		if (b == null) {
			b = new Block(this, x, y, z);
			blocks.put(key, b);
		}
		return b;
	}

	public List<Entity> getEntities() {
		List<Entity> all = new ArrayList<Entity>(entities);
		// Every online player is added, whatever world they stand in, where Bukkit lists only this
		// world's entities.
		all.addAll(Bukkit.getOnlinePlayers());
		return all;
	}

	public Item dropItem(Location location, ItemStack item) {
		Item dropped = new Item(location, item, entities);
		entities.add(dropped);
		return dropped;
	}
}
