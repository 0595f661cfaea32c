/*
 * Handles player deaths. The default message and the item drops are always removed. While a round
 * runs, a team-coloured death message is broadcast, kills and deaths are added to the stats, and
 * Coreabfrage.coreabfrage is called.
 */
package me.mimetro.Cores.Listener;

import me.mimetro.Cores.Main;
import me.mimetro.Cores.MySQL.StatsAPI;
import me.mimetro.Cores.tools.Coreabfrage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
	/**
	 * Both colours are fields kept across deaths, so a player in neither team is shown in whatever
	 * colour the previous death set, or with no colour at first.
	 */
	public String deathColor = "";
	public String killerColor = "";
	
	
	@EventHandler
	public void on(PlayerDeathEvent e) {
		e.setDeathMessage("");
		e.getDrops().clear();
		Player death = e.getEntity();
		Player killer = e.getEntity().getKiller();
		if (Main.Team_Blau.contains(death)) {
			deathColor = "§1";
		} else if (Main.Team_Rot.contains(death)) {
			deathColor = "§4";
		}
		if (Main.Team_Blau.contains(killer)) {
			killerColor = "§1";
		} else if (Main.Team_Rot.contains(killer)) {
			killerColor = "§4";
		}
		
		
		if (Main.State_InGame == true) {
		// getKiller is null when no player made the kill. instanceof is false for null, so such
		// deaths take the second branch and count only a death.
		if (e.getEntity().getKiller() instanceof Player) {
				Bukkit.broadcastMessage(Main.getInstance().prefix + deathColor + death.getName() + "§7 wurde von " + killerColor + killer.getName() + "§7 getötet.");
				StatsAPI.addKills(killer.getUniqueId().toString(), 1);
				StatsAPI.addDeaths(death.getUniqueId().toString(), 1);
				Coreabfrage.coreabfrage();
			}else if (!(e.getEntity().getKiller() instanceof Player)) {
				Bukkit.broadcastMessage(Main.getInstance().prefix + deathColor + death.getName() + " §7ist gestorben");
				StatsAPI.addDeaths(death.getUniqueId().toString(), 1);
				Coreabfrage.coreabfrage();
			}
		}
	}
}
