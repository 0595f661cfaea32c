/*
 * Runs the end-of-round countdown as a repeating sync task that ticks once per second, then shuts
 * the server down. Each pass lowers the shared countdown, flips Main from in-game to ending,
 * announces the remaining seconds and finally stops the server.
 */
package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Restart implements Listener{

	/**
	 * The first run lowers this from 11 to 10. So the ending state and the "10" message come one
	 * second after start, and shutdown comes eleven seconds after start.
	 */
	public static int countdown = 11;
	// The id of the restart task; a round end that is checked again starts no second countdown.
	static int task = -1;
	public static void start() {
		if(Bukkit.getScheduler().isQueued(task)) {
			return;
		}
		// The delay and period are both 20 ticks. Counts 9 to 6 pass silently. From 5 down to 1
		// each step broadcasts the "[zahl]" message with the number filled in and plays a click to
		// every online player.
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				countdown--;
				if(countdown == 10) {
					Main.State_InGame = false;
					Main.State_Ending = true;
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "10"));
				}
				if(countdown == 5) {
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "5"));
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.CLICK, 4, 4);
				}
				}
				if(countdown == 4) {
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "4"));
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.CLICK, 4, 4);
				}
				}
				if(countdown == 3) {
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "3"));
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.CLICK, 4, 4);
				}
				}
				if(countdown == 2) {
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "2"));
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.CLICK, 4, 4);
				}
				}
				if(countdown == 1) {
					Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartCountdown").replace("&", "§").replace("[zahl]", "1"));
				for(Player all : Bukkit.getOnlinePlayers()) {
					all.playSound(all.getLocation(), Sound.CLICK, 4, 4);
					// This runs once per online player, so dropped items are removed from every
					// world that holds a player, just before the shutdown step at 0.
					clearitems(all);
				}
				}
				if(countdown == 0) {
				Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.General.RestartJetzt").replace("&", "§"));
					 Bukkit.shutdown();
				}
			}
		}, 20L, 20L);
	}
	/**
	 * Removes only entities of type DROPPED_ITEM. Other entities in the player's world are left as
	 * they are.
	 */
	public static void clearitems(Player p) {
		for(Entity ent : p.getWorld().getEntities()) {
			if(ent.getType() == EntityType.DROPPED_ITEM) {
				ent.remove();
			}
		}
	}
}
