// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.entity;

import org.bukkit.inventory.InventoryHolder;

public interface HumanEntity extends Entity, InventoryHolder {
}
