/*
 * Main is the plugin entry point and holds shared state. Public static lists and flags track
 * teams, game phase, core status, builders, online players and spectators, and other classes reach
 * the plugin through getInstance. onEnable kicks everyone, clears the online and spectator lists,
 * writes config defaults, registers the listeners and command executors, then sets up MySQL.
 * onDisable restores the map, closes MySQL and kicks everyone again.
 */
package me.mimetro.Cores;

import java.util.ArrayList;

import me.mimetro.Cores.Commands.BuildCommand;
import me.mimetro.Cores.Commands.SetupCommand;
import me.mimetro.Cores.Commands.StartCommand;
import me.mimetro.Cores.Commands.StatsCommand;
import me.mimetro.Cores.Commands.TimerCommand;
import me.mimetro.Cores.Listener.Cores;
import me.mimetro.Cores.Listener.Move;
import me.mimetro.Cores.Listener.PlayerDeath;
import me.mimetro.Cores.Listener.PlayerEvents;
import me.mimetro.Cores.Listener.PlayerJoin;
import me.mimetro.Cores.Listener.PlayerQuit;
import me.mimetro.Cores.Listener.PlayerRespawn;
import me.mimetro.Cores.Listener.WorldEvents;
import me.mimetro.Cores.MySQL.MySQL;
import me.mimetro.Cores.TeamSelector.FaireTeameinteilung;
import me.mimetro.Cores.TeamSelector.Menu;
import me.mimetro.Cores.TeamSelector.MenuClick;
import me.mimetro.Cores.tools.Coreabfrage;
import me.mimetro.Cores.tools.MapReset;
import me.mimetro.Cores.tools.Motd;
import me.mimetro.Cores.tools.Restart;
import me.mimetro.Cores.tools.Scoreboard_InGame;
import me.mimetro.Cores.tools.Scoreboard_Lobby;
import me.mimetro.Cores.tools.Tablist;
import me.mimetro.Cores.tools.TeamChat;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	
	//Array
 	public static ArrayList<Player> Team_Rot = new ArrayList<>();
 	public static ArrayList<Player> Team_Blau = new ArrayList<>();
 	
	
	
	//Util
	public static boolean State_Lobby = true;
	/**
	 * The phase flags start with only State_Lobby true. onEnable resets none of them, nor the team
	 * lists, core flags or builder list.
	 */
	public static boolean State_InGame = false;
	public static boolean State_Ending = false;
	
	public static boolean Blau_Core1 = false;
	public static boolean Blau_Core2 = false;
	public static boolean Blau_Core3 = false;
	public static boolean Rot_Core1 = false;
	public static boolean Rot_Core2 = false;
	public static boolean Rot_Core3 = false;
	
	public static ArrayList<Player> builder = new ArrayList<Player>();

	public static ArrayList<Player> online = new ArrayList<Player>();
	public static ArrayList<Player> spectator = new ArrayList<Player>();
	
	
	/**
	 * Assigned in onEnable before any listener or command is registered, so getInstance returns
	 * null until then and the handlers registered there see the live instance.
	 */
	private static Main instance;
	public static Main getInstance(){
		return instance;	
	}
	
	
	
	/**
	 * Read once while the plugin object is built, with & turned into the § colour marker. Later
	 * config edits do not change it, and the two win messages below are built the same way.
	 */
	public String prefix = "" + getConfig().getString("Cores.Prefix").replace('&', '§');
	

	

	
	
	              
	
	public String TeamRotWin = "" + getConfig().getString("Cores.Messages.General.TeamRotWin").replace('&', '§');
	public String TeamBlauWin = "" + getConfig().getString("Cores.Messages.General.TeamBlauWin").replace('&', '§');
	
	                                                                                            
	 /**
	  * copyDefaults(true) followed by saveConfig writes default keys that are missing from
	  * config.yml into the saved file.
	  */
	 private void loadConfig() {						
	    	FileConfiguration cfg = this.getConfig();
	    	cfg.options().copyDefaults(true);
	    	saveConfig();}
	    
	@Override
	public void onDisable() {
		MapReset.restore();
		MySQL.close();
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer("");
		}
	}
	
	@Override
	public void onEnable() {
		// Players online at enable time are kicked, so anyone who reconnects goes through the join
		// listener registered below.
		for(Player all : Bukkit.getOnlinePlayers()) {
			all.kickPlayer("");
		}
		MySQL.close();
		instance = this;
		online.clear();
		spectator.clear();
		loadConfig();
		
		PluginManager pm = Bukkit.getServer().getPluginManager();
		// MapReset comes first, so it records a broken core before the core handlers turn it to air.
		pm.registerEvents(new MapReset(this), this);
		pm.registerEvents(new Cores(), this);
		pm.registerEvents(new Move(), this);
		pm.registerEvents(new PlayerDeath(), this);
		pm.registerEvents(new PlayerEvents(), this);
		pm.registerEvents(new PlayerJoin(), this);
		pm.registerEvents(new PlayerQuit(), this);
		pm.registerEvents(new PlayerRespawn(), this);
		pm.registerEvents(new WorldEvents(), this);
		pm.registerEvents(new LocationAPI(this), this);
		
		pm.registerEvents(new Menu(), this);
		pm.registerEvents(new MenuClick(), this);
		pm.registerEvents(new FaireTeameinteilung(), this);
		
		pm.registerEvents(new Motd(), this);
		pm.registerEvents(new Scoreboard_Lobby(), this);
		pm.registerEvents(new Scoreboard_InGame(), this);
		pm.registerEvents(new Coreabfrage(), this);
		pm.registerEvents(new Restart(), this);
		pm.registerEvents(new Tablist(), this);
		pm.registerEvents(new TeamChat(), this);
		
		// getCommand returns null for a command not declared in plugin.yml, so each of these five
		// names must be declared there.
		getCommand("build").setExecutor(new BuildCommand());
		getCommand("set").setExecutor(new SetupCommand());
		getCommand("start").setExecutor(new StartCommand());
		getCommand("stats").setExecutor(new StatsCommand());
		getCommand("timer").setExecutor(new TimerCommand());	
		
		// The database is set up last, after all handlers are registered. The four calls run in
		// this order, with createTable after connect.
		MySQL.setStandardMySQL();
		MySQL.readMySQL();
		MySQL.connect();
		MySQL.createTable();	
	}
	
}
