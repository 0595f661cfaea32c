/*
 * Lets a player holding Cores.build toggle their own entry in the shared Main.builder list with a
 * bare /build, and replies with the configured enabled or disabled message.
 */
package me.mimetro.Cores.Commands;

import me.mimetro.Cores.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class BuildCommand implements Listener, CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			return true;
		}
		Player p = (Player)sender;
		
		if(args.length == 0) {
			if(p.hasPermission("Cores.build")) {
				// Membership is checked first, so repeated calls alternate between add and remove,
				// and this path never puts the player in the list twice.
				if(Main.builder.contains(p)) {
					Main.builder.remove(p);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.Commands.build.disabled").replace('&', '§'));
				} else {
				  Main.builder.add(p);
				  p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig().getString("Cores.Messages.Commands.build.enabled").replace('&', '§'));
				}
			}
		}
		
		
		return true;
	}
	
}
