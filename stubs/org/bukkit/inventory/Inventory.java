// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.inventory;

/**
 * A class here, unlike Bukkit's interface; the owner is dropped.
 */
public class Inventory {
	private final String title;
	private final ItemStack[] contents;

	public Inventory(InventoryHolder owner, int size, String title) {
		this.title = title;
		this.contents = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public int getSize() {
		return contents.length;
	}

	public ItemStack getItem(int index) {
		return contents[index];
	}

	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void clear() {
		java.util.Arrays.fill(contents, null);
	}
}
