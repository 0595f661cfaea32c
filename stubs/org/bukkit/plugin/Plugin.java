// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.plugin;

public interface Plugin {
	String getName();

	boolean isEnabled();
}
