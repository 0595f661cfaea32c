// Stand-in for the Bukkit 1.8 API (stubs/): the server, holding two worlds, the players, plug-ins and scheduler.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
	public final PrintStream out;
	private final World world = new World("world");
	private final World nether = new World("world_nether");
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private boolean running = true;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : nether.getName().equals(name) ? nether : null;
	}

	public Player getPlayerExact(String name) {
		return players.get(name.toLowerCase());
	}

	/** Exact name first, ignoring case, then the first online name that starts with it. */
	public Player getPlayer(String name) {
		if (getPlayerExact(name) != null) {
			return getPlayerExact(name);
		}
		for (Player p : players.values()) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return p;
			}
		}
		return null;
	}

	public int broadcastMessage(String message) {
		out.println("[*] " + message);
		return players.size();
	}

	public boolean isRunning() {
		return running;
	}

	public void shutdown() {
		if (running) {
			running = false;
			pluginManager.disablePlugins();
			scheduler.cancelAllTasks();
			out.println("[Server] stopped");
		}
	}

	/** A player joins at the world spawn: online already while PlayerJoinEvent runs. */
	public Player join(String name) {
		if (getPlayerExact(name) != null) {
			throw new IllegalArgumentException(name + " is already online");
		}
		Player p = new Player(name, world.getSpawnLocation());
		players.put(name.toLowerCase(), p);
		PlayerJoinEvent e = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(e);
		announce(e.getJoinMessage());
		return p;
	}

	/** A player leaves, or is kicked with a message: still online while PlayerQuitEvent runs. */
	public void quit(Player p, String kickMessage) {
		if (kickMessage != null) {
			p.sendMessage("kicked: " + kickMessage);
		}
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
		pluginManager.callEvent(e);
		players.remove(p.getName().toLowerCase());
		announce(e.getQuitMessage());
	}

	/** Join, quit and death messages: an empty one is not shown. */
	public void announce(String message) {
		if (message != null && !message.isEmpty()) {
			broadcastMessage(message);
		}
	}
}
