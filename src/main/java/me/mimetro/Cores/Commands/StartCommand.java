/*
 * Lets a player with Cores.start force a game start by setting the shared PlayerJoin.countdown to
 * 6. This happens only while Main.State_Lobby is true and at least two players are online.
 */
package me.mimetro.Cores.Commands;

import me.mimetro.Cores.Listener.PlayerJoin;
import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class StartCommand implements Listener, CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(!(sender instanceof Player)) {
		return true;
	}
	Player p = (Player) sender;
	if(args.length == 0) {
		if(p.hasPermission("Cores.start")) {
			if(Bukkit.getOnlinePlayers().size() >= 2) {
				// Outside the lobby state the command is silent: it sends neither the forcestart
				// message nor the too-few-players warning.
				if(Main.State_Lobby) {
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.Commands.start.forcestart").replace('&', '§'));
					PlayerJoin.countdown = 6;
				}
			} else {
				p.sendMessage(Main.getInstance().prefix + "§cEs müssen mindestens 2 Spieler online sein!");
			}
		}
	}
	return true;
	}
	
	
}
