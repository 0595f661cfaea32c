// Stand-in for the NametagEdit plug-in's API (stubs/): keeps each player's name tag prefix and suffix.
package com.nametagedit.plugin.api;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.entity.Player;

public class INametagApi {
	private final Map<Player, String[]> tags = new WeakHashMap<Player, String[]>();

	public void setNametag(Player player, String prefix, String suffix) {
		tags.put(player, new String[] { prefix, suffix });
	}

	/** The name tag as others see it above the player's head. */
	public String getNametag(Player player) {
		String[] tag = tags.get(player);
		return tag == null ? player.getName() : tag[0] + player.getName() + tag[1];
	}
}
