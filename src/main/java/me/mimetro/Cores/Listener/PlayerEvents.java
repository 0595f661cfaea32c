package me.mimetro.Cores.Listener;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * A player who joins once the lobby state is over watches the round as a spectator.
 */
public class PlayerEvents implements Listener {

	@EventHandler
	public void on(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(!Main.State_Lobby) {
			Main.spectator.add(p);
			p.setGameMode(GameMode.SPECTATOR);
			p.teleport(LocationAPI.getLocation("Spectator"));
		}
	}

	@EventHandler
	public void on(PlayerQuitEvent e) {
		Main.spectator.remove(e.getPlayer());
	}
}
