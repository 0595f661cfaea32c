/*
 * Shows kills, deaths, wins and losses from StatsAPI, keyed by a player's UUID string. With no
 * arguments it shows the sender's own stats, and with one argument those of a named online player.
 * No permission is checked, and other argument counts send nothing.
 */
package me.mimetro.Cores.Commands;

import me.mimetro.Cores.Main;
import me.mimetro.Cores.MySQL.StatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class StatsCommand implements Listener, CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(!(sender instanceof Player)) {
		return true;
	}
	Player p = (Player) sender;
	if(args.length == 0) {
		p.sendMessage("");
		// Each line makes its own StatsAPI call, so four separate lookups run for every display.
		p.sendMessage("§f» §7Kills: §f" + StatsAPI.getKills(p.getUniqueId().toString()));
		p.sendMessage("§f» §7Deaths: §f" + StatsAPI.getDeaths(p.getUniqueId().toString()));
		p.sendMessage("§f» §7Wins: §f" + StatsAPI.getWins(p.getUniqueId().toString()));
		p.sendMessage("§f» §7Loses: §f" + StatsAPI.getLoses(p.getUniqueId().toString()));
		p.sendMessage("");
	}
	if(args.length == 1) {
		// Bukkit.getPlayer finds only online players and may match a name prefix, so an offline
		// name gets the not-online message.
		Player target = Bukkit.getPlayer(args[0]);
		if(target == null) {
			p.sendMessage(Main.getInstance().prefix + "§cDieser Spieler ist nicht online!");
		} else {
			p.sendMessage("");
			p.sendMessage("§f» §7Kills: §f" + StatsAPI.getKills(target.getUniqueId().toString()));
			p.sendMessage("§f» §7Deaths: §f" + StatsAPI.getDeaths(target.getUniqueId().toString()));
			p.sendMessage("§f» §7Wins: §f" + StatsAPI.getWins(target.getUniqueId().toString()));
			p.sendMessage("§f» §7Loses: §f" + StatsAPI.getLoses(target.getUniqueId().toString()));
			p.sendMessage("");
		}
	
	}
	return true;
	}
	
	
}
