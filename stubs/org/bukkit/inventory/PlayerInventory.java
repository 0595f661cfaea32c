// Stand-in for the Bukkit 1.8 API (stubs/): 36 slots and four armour slots, which clear() leaves alone as on a 1.8 server.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	/** Helmet, chestplate, leggings, boots. */
	private final ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(InventoryHolder owner) {
		super(owner, 36, "container.inventory");
	}

	public ItemStack[] getArmorContents() {
		return armor.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		System.arraycopy(items, 0, armor, 0, 4);
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}
}
