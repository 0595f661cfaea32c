/*
 * Checks the shared team lists and core flags in Main to see whether a round has ended, announces
 * the winner, and calls Restart.start to begin the shutdown countdown.
 */
package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;
import me.mimetro.Cores.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Coreabfrage implements Listener{
	
	/**
	 * Ends the round when one side holds every online player or one side has lost all three cores;
	 * the first match starts the restart countdown and ends the check.
	 */
	public static void coreabfrage() {
		 // Equal sizes mean every online player is on blue, for example 4 online and 4 in
		 // Team_Blau after all red players left. This path records no wins or losses. With nobody
		 // online and both lists empty, this first check already matches.
		 if (Main.online.size() == Main.Team_Blau.size()) {
			 Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamBlauWin);
				 Restart.start();
				 return;
			 }
		 if (Main.online.size() == Main.Team_Rot.size()) {
			 Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamRotWin);
				 Restart.start();
				 return;
			 }
			// A false core flag counts as a destroyed core. Each winner gets one win and each
			// loser one loss through StatsAPI.
			if (!Main.Blau_Core1 && !Main.Blau_Core2 && !Main.Blau_Core3) {
				Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamRotWin);
			
			for (Player all : Main.Team_Rot) {
				all.sendMessage(Main.getInstance().prefix + "§7Dein Team hat die Runde gewonnen!");
				StatsAPI.addWin(all.getUniqueId().toString(), 1);
				 }
					for (Player all : Main.Team_Blau) {
						all.sendMessage(Main.getInstance().prefix + "§7Du hast diese Runde verloren!");
						StatsAPI.addLose(all.getUniqueId().toString(), 1);
					 }
					Restart.start();
					return;
			}
			if (!Main.Rot_Core1 && !Main.Rot_Core2 && !Main.Rot_Core3) {
				Bukkit.broadcastMessage(Main.getInstance().prefix + Main.getInstance().TeamBlauWin);
			
			for (Player all : Main.Team_Blau) {
				all.sendMessage(Main.getInstance().prefix + "§7Dein Team hat die Runde gewonnen!");
				StatsAPI.addWin(all.getUniqueId().toString(), 1);
				 }
			
				for (Player all : Main.Team_Rot) {
					all.sendMessage(Main.getInstance().prefix + "§7Du hast diese Runde verloren!");
					StatsAPI.addLose(all.getUniqueId().toString(), 1);
				 }
				Restart.start();
			}
	}
}
