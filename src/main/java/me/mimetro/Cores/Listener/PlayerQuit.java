package me.mimetro.Cores.Listener;

import me.mimetro.Cores.Main;
import me.mimetro.Cores.tools.Restart;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit implements Listener {
	@EventHandler
	public void on(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// The player is removed from every list first, so the size checks below count only the
		// players still online.
		Main.online.remove(p);
		Main.Team_Blau.remove(p);
		Main.Team_Rot.remove(p);
		e.setQuitMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.PlayerLeave").replace("&", "§").replace("[player]", "" + p.getName()));
		// Only a running round can end here. If everyone still online is in one team, that team
		// wins and the restart begins. With one or no players left, the restart begins regardless.
		if(!Main.State_InGame) {
			return;
		}
		if(Main.online.size() == Main.Team_Blau.size()) {
			Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamBlauWin);
			Restart.start();
		}if(Main.online.size() == Main.Team_Rot.size()) {
			Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamRotWin);
			Restart.start();
		}if(Main.online.size() == 1 || Main.online.size() == 0) {
			Restart.start();
		}
	}
}
