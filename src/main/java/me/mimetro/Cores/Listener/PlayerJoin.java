/*
 * Prepares players who join while the server is in lobby state and runs the lobby countdown that
 * starts a round. Each joiner gets their stats and inventory reset, is moved to the "Lobby"
 * location, gets a book in slot 0, is given a team and is added to the lobby scoreboard. Once the
 * online count reaches the configured minimum and no countdown task is queued, a repeating task
 * ticks the shared counter from 30 down to 0 and shows the remaining seconds as every player's
 * level. Any tick that finds too few players resets and cancels it. At 0 the task switches Main's
 * state flags to in-game, hands out kits and sends each team, in dyed leather armour, to its
 * spawn.
 */
package me.mimetro.Cores.Listener;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;
import me.mimetro.Cores.TeamSelector.FaireTeameinteilung;
import me.mimetro.Cores.tools.Scoreboard_InGame;
import me.mimetro.Cores.tools.Scoreboard_Lobby;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

/**
 * Join listener whose only per-player work happens in the lobby state; after the round starts,
 * joins skip the whole body.
 */
public class PlayerJoin implements Listener {

	/**
	 * Starts at 31 because each tick decrements before comparing, so the first tick sees 30. Every
	 * abort branch resets it to 31 so that a fresh countdown again begins at 30. It is static and
	 * shared by every countdown task this class schedules.
	 */
	public static int countdown = 31;
	// The id of the running countdown task, so that only one runs at a time.
	static int task = -1;
	/**
	 * Runs the lobby setup for the joiner, then may start the countdown. Nothing else happens when
	 * Main.State_Lobby is false.
	 */
	@EventHandler
	public void on(PlayerJoinEvent e) {
		
		// Final so the anonymous Runnable below can capture it. Inside run(), this is the player
		// whose join scheduled the countdown, except inside the for loops, whose own p shadows it.
		final Player p = e.getPlayer();
		e.setJoinMessage("");

	if(Main.State_Lobby) {
	// Registers the joiner in Main.online before the broadcast and team assignment below.
	Main.online.add(p);
		p.setExp(0);
		p.setLevel(0);
		// The maximum is set before the health so that a health of 20 is always within range;
		// Bukkit rejects a health above the current maximum.
		p.setMaxHealth(20.0);
		p.setFoodLevel(20);
		p.setHealth(20.0);
		// Adventure mode keeps lobby players in the lobby state until the round switches everyone
		// to survival.
		p.setGameMode(GameMode.ADVENTURE);
		p.getInventory().clear();
		// Besides clearing the inventory, each armour slot is set to air explicitly, so no armour
		// from an earlier session remains.
		p.getInventory().setHelmet(new ItemStack(Material.AIR));
		p.getInventory().setChestplate(new ItemStack(Material.AIR));
		p.getInventory().setLeggings(new ItemStack(Material.AIR));
		p.getInventory().setBoots(new ItemStack(Material.AIR));
		// The configured join text has "&" turned into the section sign used by Minecraft colour
		// codes, and "[player]" replaced with the joiner's name. The result is broadcast to
		// everyone after the plugin prefix.
		Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.PlayerJoin").replace("&", "§").replace("[player]", p.getName()+""));	
		// The "Lobby" location comes from LocationAPI under that key; the teleport happens after
		// the reset, so the player arrives with a clean state.
		p.teleport(LocationAPI.getLocation("Lobby"));
		
		// Read once per join and captured as final by the task, so a countdown keeps the minimum
		// that was configured when it was scheduled.
		final int minPlayers = Main.getInstance().getConfig().getInt("Cores.MinPlayers");
		
		// A renamed book placed in hotbar slot 0 as the lobby team item; at round start slot 0 is
		// overwritten by the sword.
		ItemStack teams = new ItemStack(Material.BOOK);
	    ItemMeta tm = teams.getItemMeta();
	    tm.setDisplayName("§7Teams");
	    teams.setItemMeta(tm);
	    p.getInventory().setItem(0,teams);
	    
	    // Team assignment happens at join time; the round start later reads Main.Team_Rot and
	    // Main.Team_Blau to decide spawns and armour colours.
	    FaireTeameinteilung.setTeam(p);
	    Scoreboard_Lobby.add(p);
	    
	
		// The threshold is "at least minPlayers". A join that passes this check schedules the
		// countdown only when none is running, so it takes one step per second.
		if((Bukkit.getOnlinePlayers().size() > minPlayers || Bukkit.getOnlinePlayers().size() == minPlayers) && !Bukkit.getScheduler().isQueued(task)) {
		// Lobby countdown, one step per second; the round starts when it reaches 0
		task = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			
			@Override
			public void run() {
				// Every branch below compares against the already decremented value. Only one
				// branch can match per tick, because none of them changes countdown except the
				// abort path, which sets it to 31, a value no later branch tests.
				countdown--;
				if(countdown == 30) {
					// Every value from 30 down to 0 repeats this check against the captured
					// minPlayers. Example with minPlayers 4: four online at 30 continues; if one
					// leaves and the tick at 22 sees 3, that tick aborts.
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						// Level 30 goes back to everyone, so the experience bar shows the full
						// countdown length while waiting for enough players again.
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						// Only this countdown is cancelled. Every abort branch below works the same
						// way: reset the counter to 31, show level 30 to everyone, then cancel. A
						// later join that meets the threshold schedules a fresh countdown.
						Bukkit.getScheduler().cancelTask(task);
					} else {
						// The first announcement fills the configured StartCountdown text,
						// replacing "[zahl]" with 30 after the colour codes are converted.
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.StartCountdown").replace("&", "§").replace("[zahl]", "30"));
						// Here p is the captured joiner, not a loop variable, so only that player
						// hears the click at 30; the same holds for the click at 15.
						p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
					}
				}
				// From 29 down to 16, a tick that continues only sets every player's level to the
				// current value, with no message or sound.
				if(countdown == 29) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(29);
						}
					}
				}
				if(countdown == 28) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(28);
						}
					}
				}
				if(countdown == 27) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(27);
						}
					}
				}
				if(countdown == 26) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(26);
						}
					}
				}
				if(countdown == 25) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(25);
						}
					}
				}
				if(countdown == 24) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(24);
						}
					}
				}
				if(countdown == 23) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(23);
						}
					}
				}
				if(countdown == 22) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(22);
						}
					}
				}
				if(countdown == 21) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(21);
						}
					}
				}
				if(countdown == 20) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(20);
						}
					}
				}
				if(countdown == 19) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(19);
						}
					}
				}
				if(countdown == 18) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(18);
						}
					}
				}
				if(countdown == 17) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(17);
						}
					}
				}
				if(countdown == 16) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(16);
						}
					}
				}
				// At 15 the configured StartCountdown text is broadcast a second time, with
				// "[zahl]" set to 15.
				if(countdown == 15) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.StartCountdown").replace("&", "§").replace("[zahl]", "15"));
						p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(15);
						}
					}
				}
				if(countdown == 14) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(14);
						}
					}
				}
				if(countdown == 13) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(13);
						}
					}
				}
				if(countdown == 12) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(12);
						}
					}
				}
				if(countdown == 11) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(11);
						}
					}
				}
				// From 10 down to 1, a tick that continues plays a click for every online player,
				// sets their level and broadcasts fixed text with the number of seconds left
				// instead of a configured message.
				if(countdown == 10) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
							p.setLevel(10);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f10 §7Sekunden!");	
					}
				}
				if(countdown == 9) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
							p.setLevel(9);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f9 §7Sekunden!");	
					}
				}
				// At 8, 7 and 6 the abort broadcast uses fixed text rather than the
				// NichtgenugSpieler config entry; the reset and cancel steps match the other
				// branches.
				if(countdown == 8) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+" §cNicht genügend Spieler um die Runde zu starten.");
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
							p.setLevel(8);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f8 §7Sekunden!");	
					}
				}
				if(countdown == 7) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+" §cNicht genügend Spieler um die Runde zu starten.");
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(7);
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f7 §7Sekunden!");	
					}
				}
				if(countdown == 6) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+" §cNicht genügend Spieler um die Runde zu starten.");
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(6);
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f6 §7Sekunden!");	
					}
				}
				if(countdown == 5) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
							p.setLevel(5);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f5 §7Sekunden!");
					}
				}
				if(countdown == 4) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
							p.setLevel(4);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f4 §7Sekunden!");
					}
				}
				if(countdown == 3) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(3);
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f3 §7Sekunden!");
					}
				}
				if(countdown == 2) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(2);
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						}
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f2 §7Sekunden!");
					}
				}
				if(countdown == 1) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(1);
							p.playSound(p.getLocation(), Sound.CLICK, 4, 4);
						}
						// At 1 the fixed text uses the singular "Sekunde", unlike the plural form
						// for the other seconds.
						Bukkit.broadcastMessage(Main.getInstance().prefix+"§7Die Runde statet in §f1 §7Sekunde!");
					}
				}
				// The tick that reaches 0 still checks the minimum once more, so a player leaving
				// during the last second aborts the start.
				if(countdown == 0) {
					if(Bukkit.getOnlinePlayers().size() < minPlayers) {
						Bukkit.broadcastMessage(Main.getInstance().prefix+Main.getInstance().getConfig().getString("Cores.Messages.General.NichtgenugSpieler").replace("&", "§"));
						countdown = 31;
						for (Player p : Bukkit.getOnlinePlayers()) {
							p.setLevel(30);
						}
						Bukkit.getScheduler().cancelTask(task);
					} else {
						// With State_Lobby false, later joins skip the lobby branch entirely, so
						// no new countdown can be scheduled during the round.
						Main.State_Lobby = false;
						Main.State_InGame = true;
						// All six core flags, three per team, are set to true before any player is
						// equipped.
						Main.Blau_Core1 = true;
						Main.Blau_Core2 = true;
						Main.Blau_Core3 = true;
						Main.Rot_Core1 = true;
						Main.Rot_Core2 = true;
						Main.Rot_Core3 = true;
						// Every online player gets the same kit whatever their team. The hotbar
						// holds a stone sword in 0, bow in 1, 64 wood in 2, 16 arrows in 3, 16
						// golden apples in 5, 32 bread in 6, an iron axe in 7 and an iron pickaxe
						// in 8, leaving slot 4 as it was.
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.setGameMode(GameMode.SURVIVAL);
							// The level, which showed the countdown, is cleared to 0 for the
							// round.
							all.setLevel(0);
							// Each player is added to the in-game scoreboard here, after the state
							// has switched to in-game.
							Scoreboard_InGame.add(all);
							all.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
							all.getInventory().setItem(1, new ItemStack(Material.BOW));
							all.getInventory().setItem(2, new ItemStack(Material.WOOD, 64));
							all.getInventory().setItem(3, new ItemStack(Material.ARROW, 16));
							all.getInventory().setItem(5, new ItemStack(Material.GOLDEN_APPLE, 16));
							all.getInventory().setItem(6, new ItemStack(Material.BREAD, 32));
							all.getInventory().setItem(7, new ItemStack(Material.IRON_AXE));
							all.getInventory().setItem(8, new ItemStack(Material.IRON_PICKAXE));
						}
						// Only players in Main.Team_Rot get the red message, the teleport to
						// "Red.Spawn" and red armour. A player online but in neither team list
						// keeps the kit from the loop above, with no spawn teleport or armour.
						for (Player TeamRot : Main.Team_Rot) {
							TeamRot.sendMessage(Main.getInstance().prefix+"§7Du bist in §4Team Rot!");
							TeamRot.teleport(LocationAPI.getLocation("Red.Spawn"));
							
							// Each piece of armour is a new ItemStack whose LeatherArmorMeta gets
							// its colour and is then written back with setItemMeta; the colour
							// only applies after that write.
							ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
					      	LeatherArmorMeta chestplateMeta = (LeatherArmorMeta)chestplate.getItemMeta();
					      	chestplateMeta.setColor(Color.RED);
					      	chestplate.setItemMeta(chestplateMeta);
					      	
					      	ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
					      	LeatherArmorMeta leggingsMeta = (LeatherArmorMeta)leggings.getItemMeta();
					      	leggingsMeta.setColor(Color.RED);
					      	leggings.setItemMeta(leggingsMeta);
					      	
					      	ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
					      	LeatherArmorMeta bootsMeta = (LeatherArmorMeta)boots.getItemMeta();
					      	bootsMeta.setColor(Color.RED);
					      	boots.setItemMeta(bootsMeta);
					      	
					      	ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
					      	LeatherArmorMeta helmetMeta = (LeatherArmorMeta)chestplate.getItemMeta();
					      	helmetMeta.setColor(Color.RED);
					      	helmet.setItemMeta(helmetMeta);
					      	
					      	// The armour is equipped after teleporting, and the four slots are set
					      	// separately per player.
					      	TeamRot.getInventory().setHelmet(helmet);
					      	TeamRot.getInventory().setChestplate(chestplate);
					      	TeamRot.getInventory().setLeggings(leggings);
					      	TeamRot.getInventory().setBoots(boots);
					      	
						}
						// The blue team gets the same steps as the red team, with "Blue.Spawn" and
						// Color.BLUE.
						for (Player TeamBlau : Main.Team_Blau) {
							TeamBlau.sendMessage(Main.getInstance().prefix+"§7Du bist in §1Team Blau!");
							TeamBlau.teleport(LocationAPI.getLocation("Blue.Spawn"));
							
							ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
					      	LeatherArmorMeta chestplateMeta = (LeatherArmorMeta)chestplate.getItemMeta();
					      	chestplateMeta.setColor(Color.BLUE);
					      	chestplate.setItemMeta(chestplateMeta);
					      	
					      	ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
					      	LeatherArmorMeta leggingsMeta = (LeatherArmorMeta)leggings.getItemMeta();
					      	leggingsMeta.setColor(Color.BLUE);
					      	leggings.setItemMeta(leggingsMeta);
					      	
					      	ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
					      	LeatherArmorMeta bootsMeta = (LeatherArmorMeta)boots.getItemMeta();
					      	bootsMeta.setColor(Color.BLUE);
					      	boots.setItemMeta(bootsMeta);
					      	
					      	ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
					      	LeatherArmorMeta helmetMeta = (LeatherArmorMeta)chestplate.getItemMeta();
					      	helmetMeta.setColor(Color.BLUE);
					      	helmet.setItemMeta(helmetMeta);
					      	
					      	TeamBlau.getInventory().setHelmet(helmet);
					      	TeamBlau.getInventory().setChestplate(chestplate);
					      	TeamBlau.getInventory().setLeggings(leggings);
					      	TeamBlau.getInventory().setBoots(boots);
						}
						// Ends this tick's run after the round has started; on later ticks
						// countdown goes below 0, which no branch above tests.
						return;
					}
				}
			}
		}, 20, 20);
		}
	
	}

	}
}
