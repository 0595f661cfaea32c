/*
 * Routes chat by the sender's team while the game runs, and only restyles it otherwise.
 */
package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class TeamChat implements Listener {

	
	 @EventHandler
	  public void on(PlayerChatEvent e){
	    Player p = e.getPlayer();
	    // In-game messages are sent by hand, and the event is then cancelled so the normal
	    // broadcast does not repeat them. "@all" goes to everyone, team chat goes to teammates,
	    // and spectators reach all players. A sender who is on no team and not a spectator reaches
	    // nobody.
	    if(Main.State_InGame) {
	    	if(e.getMessage().startsWith("@all")) {
	    		for(Player all : Bukkit.getOnlinePlayers()) {
	    			// Skip the "@all " prefix; a bare "@all" yields an empty message
	        		String message = e.getMessage().substring(Math.min(5, e.getMessage().length()));
	    			// "@all hi" from a red player reaches every player as "Global » Rot … hi".
	    			// Senders on neither team send nothing here.
	    			if (Main.Team_Blau.contains(p)) {
	    		    all.sendMessage("§4Global §f» §9Blau §f§l⎮ §7" + p.getDisplayName() + "§8: §f" + message);
	    		    }else if (Main.Team_Rot.contains(p)) {
	    		    	all.sendMessage("§4Global §f» §4Rot §f§l⎮ §7" + p.getDisplayName() + "§8: §f" + message);
	    		    }
	    	}
	    	}else if (Main.Team_Blau.contains(p)) {
	    			for(Player all : Main.Team_Blau) {
				    all.sendMessage("§9Blau §f§l⎮ §7" + p.getDisplayName() + "§8: §f" + e.getMessage());
				    }
				    }else if (Main.Team_Rot.contains(p)) {
				    	for(Player all : Main.Team_Rot) {
						    all.sendMessage("§4Rot §f§l⎮ §7" + p.getDisplayName() + "§8: §f" + e.getMessage());
						}
				    }else if(Main.spectator.contains(p)) {
				    	for(Player all : Bukkit.getOnlinePlayers()) {
						    all.sendMessage("§7Spectator §f§l⎮ §7" + p.getDisplayName() + "§8: §f" + e.getMessage());
						    }
				    }
	    		e.setCancelled(true);
				e.setMessage(" ");
	    }else {
	    	// The format is passed through String.format, so '%' in user text is escaped
	    	if (Main.Team_Blau.contains(p)) {
    			for(Player all : Main.Team_Blau) {
			    e.setFormat("§9Blau §f§l⎮ §7" + p.getDisplayName().replace("%", "%%") + "§8: §f" + e.getMessage().replace("%", "%%"));
			    }
			    }else if (Main.Team_Rot.contains(p)) {
			    	for(Player all : Main.Team_Rot) {
					    e.setFormat("§4Rot §f§l⎮ §7" + p.getDisplayName().replace("%", "%%") + "§8: §f" + e.getMessage().replace("%", "%%"));
					}
			    }
	    }
	}
	
}
