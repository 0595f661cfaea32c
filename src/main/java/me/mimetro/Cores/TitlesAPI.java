package me.mimetro.Cores;

import org.bukkit.entity.Player;

/**
 * Hands titles, the action bar and the tab list header and footer to a player.
 */
public class TitlesAPI {

	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		p.sendTitle(title, subtitle, fadeIn, stay, fadeOut);
	}

	public static void sendActionBar(Player p, String message) {
		p.sendActionBar(message);
	}

	public static void sendTabTitle(Player p, String header, String footer) {
		p.setPlayerListHeaderFooter(header, footer);
	}
}
