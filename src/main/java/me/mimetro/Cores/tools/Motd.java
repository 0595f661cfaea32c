/*
 * Sets the server-list message from config according to the game phase, turning & into § colour
 * codes, and leaves it unchanged in any other phase.
 */
package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class Motd implements Listener{

	
	@EventHandler
	public void on(ServerListPingEvent e) {
		if(Main.State_Lobby) {
		e.setMotd("" + Main.getInstance().getConfig().getString("Cores.Motd.Lobby").replace("&", "§") + "");
	}else {
		if(Main.State_InGame || Main.State_Ending) {
	e.setMotd("" + Main.getInstance().getConfig().getString("Cores.Motd.InGame").replace("&", "§") + "");
		}
	}
	}
}
