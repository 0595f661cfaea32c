/*
 * On join, reads the configured tab-list header and footer, turns & into § and "[nextline]" into a
 * line break, and passes them to TitlesAPI.sendTabTitle.
 */
package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;
import me.mimetro.Cores.TitlesAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Tablist implements Listener{
	
	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String header = Main.getInstance().getConfig().getString("Cores.Tablist.Header").replace("&", "§").replace("[nextline]", "\n");
		String footer = Main.getInstance().getConfig().getString("Cores.Tablist.Footer").replace("&", "§").replace("[nextline]","\n");
		TitlesAPI.sendTabTitle(p, header, footer);
	}

}
