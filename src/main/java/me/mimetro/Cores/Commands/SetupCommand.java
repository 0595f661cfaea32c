/*
 * Handles /set for arena setup. With no arguments it prints the subcommand list to holders of
 * Cores.setup. With one argument it stores the sender's current position under a fixed config key
 * through LocationAPI.setLocation, which saves the config at once. The core subcommands also turn
 * the block at the player's position into a beacon. Every path returns true, so Bukkit never
 * prints the usage text.
 */
package me.mimetro.Cores.Commands;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class SetupCommand implements Listener, CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(!(sender instanceof Player)) {
		return true;
	}
	Player p = (Player) sender;
	// The help list needs Cores.setup, while the one-argument form below checks Cores.admin
	// instead. Two or more arguments match neither branch and do nothing.
	if(args.length == 0) {
		if(p.hasPermission("Cores.setup")) {
			p.sendMessage("");
			p.sendMessage("/set Lobby");
			p.sendMessage("/set Spec");
			p.sendMessage("");
			p.sendMessage("/set RedSpawn");
			p.sendMessage("/set RedCore1-3");
			p.sendMessage("");
			p.sendMessage("/set BlueSpawn");
			p.sendMessage("/set BlueCore1-3");
			p.sendMessage("");
			p.sendMessage("Info:");
			p.sendMessage("  BackCore = Core1");
			p.sendMessage("  RighCore = Core2");
			p.sendMessage("  LeftCore = Core3");
			p.sendMessage("");
		}
	}
	
	if(args.length == 1) {
			if(p.hasPermission("Cores.admin")) {
		        // Block coordinates are read before any branch so the core cases can place the
		        // beacon where the player stands. setLocation floors to the same block values,
		        // e.g. x 12.8 becomes 12.
		        int x = p.getLocation().getBlockX();
		        int y = p.getLocation().getBlockY();
		        int z = p.getLocation().getBlockZ();
				// Names are matched ignoring case and map to dotted config paths, so RedCore1 is
				// stored under Red.Core1. An unknown name falls through every branch without any
				// message.
				if(args[0].equalsIgnoreCase("Lobby")) {
					LocationAPI.setLocation("Lobby", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Lobby Location!");
				} else if(args[0].equalsIgnoreCase("Spec")) {
					LocationAPI.setLocation("Spectator", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Spectator Location!");
					
				} else if(args[0].equalsIgnoreCase("RedSpawn")) {
					LocationAPI.setLocation("Red.Spawn", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Red Spawn Location!");
				} else if(args[0].equalsIgnoreCase("RedCore1")) {
					LocationAPI.setLocation("Red.Core1", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Red Core1 Location!");
					// The beacon replaces the block at the player's feet, which has the same block
					// coordinates just saved for this core.
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
				} else if(args[0].equalsIgnoreCase("RedCore2")) {
					LocationAPI.setLocation("Red.Core2", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Red Core2 Location!");
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
				} else if(args[0].equalsIgnoreCase("RedCore3")) {
					LocationAPI.setLocation("Red.Core3", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Red Core3 Location!");
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
					} else if(args[0].equalsIgnoreCase("BlueSpawn")) {
					LocationAPI.setLocation("Blue.Spawn", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Blue Spawn Location!");
				} else if(args[0].equalsIgnoreCase("BlueCore1")) {
					LocationAPI.setLocation("Blue.Core1", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Blue Core1 Location!");
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
				} else if(args[0].equalsIgnoreCase("BlueCore2")) {
					LocationAPI.setLocation("Blue.Core2", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Blue Core2 Location!");
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
				} else if(args[0].equalsIgnoreCase("BlueCore3")) {
					LocationAPI.setLocation("Blue.Core3", p);
					p.sendMessage(Main.getInstance().prefix + " §7You have set the Blue Core3 Location!");
					p.getWorld().getBlockAt(x, y, z).setType(Material.BEACON);
				}
			}
		}
	return true;
	}

}
