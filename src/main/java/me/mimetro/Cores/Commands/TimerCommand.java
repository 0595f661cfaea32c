package me.mimetro.Cores.Commands;

import me.mimetro.Cores.Listener.PlayerJoin;
import me.mimetro.Cores.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * /timer <seconds> needs Cores.timer and acts only in the lobby state, where it sets the join
 * countdown so that its next step shows the given number.
 */
public class TimerCommand implements Listener, CommandExecutor {
	

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	if(!(sender instanceof Player)) {
		return true;
	}
	Player p = (Player) sender;
	if(p.hasPermission("Cores.timer")) {
		if(args.length == 1 && args[0].matches("\\d{1,9}")) {
			if(Main.State_Lobby) {
				// run() decrements before it checks, so the next step lands on the given number.
				PlayerJoin.countdown = Integer.parseInt(args[0]) + 1;
				p.sendMessage(Main.getInstance().prefix + "§7Der Countdown wurde auf §f" + args[0] + " §7Sekunden gesetzt!");
			}
		} else {
			p.sendMessage(Main.getInstance().prefix + "§cBenutze: /timer <Sekunden>");
		}
	}
	return true;
	}
	
	
}
