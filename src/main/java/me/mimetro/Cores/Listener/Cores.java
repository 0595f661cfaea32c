/*
 * Handles breaking of the six team cores: beacons placed at the locations stored under Red.Core1
 * to Red.Core3 and Blue.Core1 to Blue.Core3. Each break handler matches the broken block against
 * one stored location. A member of the owning team is stopped with a configured message. Any other
 * player destroys that core once, which clears its static flag in Main, marks it on the
 * scoreboard, alerts every online player and then calls Coreabfrage.coreabfrage. The same flags
 * are read by the Move listener, and a separate interact handler cancels every click on a beacon.
 */
package me.mimetro.Cores.Listener;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;
import me.mimetro.Cores.TitlesAPI;
import me.mimetro.Cores.tools.Coreabfrage;
import me.mimetro.Cores.tools.Scoreboard_InGame;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * All six break handlers run for every block break on the server, so each filters on BEACON first
 * and only then looks up its own stored location. A beacon anywhere else passes through all of
 * them untouched.
 */
public class Cores implements Listener {
	@EventHandler
	public void onRedCore1(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_red = LocationAPI.getLocation("Red.Core1");
			Location loc = b.getLocation();
			// Block locations sit on whole coordinates, so a distance under 1 picks out the single
			// block at a block-aligned stored location. Location.distance throws when the two
			// locations are in different worlds, so the worlds are compared first.
			if (loc.getWorld() == loc_red.getWorld() && loc.distance(loc_red) < 1) {
				// Membership is tested on the Player object in Main.Team_Rot. The OwnCore text is
				// taken from the config with & turned into § colour codes; if that key is missing,
				// getString returns null and the replace call throws.
				if (Main.Team_Rot.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					// The flag is true while the core stands. After the first successful break it
					// is false, so later breaks at this spot skip the whole block and the event
					// keeps whatever state other listeners gave it.
					if (Main.Rot_Core1 == true) {
						// Explicitly clears any cancel set by a listener that ran earlier, so the
						// core break goes through.
						e.setCancelled(false);
						// The flag and the scoreboard field change before the loop, so anything
						// read during the loop's Scoreboard_InGame.add calls already shows this
						// core as gone. Once the flag is false, Move's handlers also stop reacting
						// to this core.
						Main.Rot_Core1 = false;
						Scoreboard_InGame.Rot_Core1 = "§4✖";
						// Every online player, whatever their team, hears the sound and gets a
						// title naming the core and the breaker's display name.
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§4BackCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						// The beacon is replaced with air directly, so the core is gone at once
						// instead of being left to the normal break.
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §4Rot§7 hat einen Core verloren!");
						// Called last, after the flag is cleared, so it runs with this core
						// already counted as destroyed.
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Same flow as onRedCore1, for the location stored under Red.Core2, with Rot_Core2 and the
	 * RighCore title.
	 */
	@EventHandler
	public void onRedCore2(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_red1 = LocationAPI.getLocation("Red.Core2");
			Location loc = b.getLocation();
			if (loc.getWorld() == loc_red1.getWorld() && loc.distance(loc_red1) < 1) {
				if (Main.Team_Rot.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					if (Main.Rot_Core2 == true) {
						e.setCancelled(false);
						Main.Rot_Core2 = false;
						Scoreboard_InGame.Rot_Core2 = "§4✖";
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§4RighCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §4Rot§7 hat einen Core verloren!");
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Same flow for the location under Red.Core3, with Rot_Core3 and the LeftCore title.
	 */
	@EventHandler
	public void onRedCore3(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_red2 = LocationAPI.getLocation("Red.Core3");
			Location loc = b.getLocation();
			if (loc.getWorld() == loc_red2.getWorld() && loc.distance(loc_red2) < 1) {
				if (Main.Team_Rot.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					if (Main.Rot_Core3 == true) {
						e.setCancelled(false);
						Main.Rot_Core3 = false;
						Scoreboard_InGame.Rot_Core3 = "§4✖";
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§4LeftCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §4Rot§7 hat einen Core verloren!");
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Same flow for the location stored under Blue.Core1, with the BackCore title in §1.
	 */
	@EventHandler
	public void onBlueCore1(BlockBreakEvent e) {
		// The Blue handlers treat Team_Blau as the owning team, use the Blau flags and write the
		// Blau_Core fields on the scoreboard.
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_blue = LocationAPI.getLocation("Blue.Core1");
			Location loc = b.getLocation();
			if (loc.getWorld() == loc_blue.getWorld() && loc.distance(loc_blue) < 1) {
				if (Main.Team_Blau.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					if (Main.Blau_Core1 == true) {
						e.setCancelled(false);
						Main.Blau_Core1 = false;
						Scoreboard_InGame.Blau_Core1 = "§4✖";
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§1BackCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §1Blau§7 hat einen Core verloren!");
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Blue counterpart of onRedCore2, using Blue.Core2 and Blau_Core2.
	 */
	@EventHandler
	public void onBlueCore2(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_blue1 = LocationAPI.getLocation("Blue.Core2");
			Location loc = b.getLocation();
			if (loc.getWorld() == loc_blue1.getWorld() && loc.distance(loc_blue1) < 1) {
				if (Main.Team_Blau.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					if (Main.Blau_Core2 == true) {
						e.setCancelled(false);
						Main.Blau_Core2 = false;
						Scoreboard_InGame.Blau_Core2 = "§4✖";
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§1RighCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §1Blau§7 hat einen Core verloren!");
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Blue counterpart of onRedCore3, using Blue.Core3 and Blau_Core3.
	 */
	@EventHandler
	public void onBlueCore3(BlockBreakEvent e) {
		Block b = e.getBlock();
		Player p = e.getPlayer();
		if (b.getType().equals(Material.BEACON)) {
			Location loc_blue2 = LocationAPI.getLocation("Blue.Core3");
			Location loc = b.getLocation();
			if (loc.getWorld() == loc_blue2.getWorld() && loc.distance(loc_blue2) < 1) {
				if (Main.Team_Blau.contains(p)) {
					e.setCancelled(true);
					p.sendMessage(Main.getInstance().prefix + Main.getInstance().getConfig()
							.getString("Cores.Messages.General.OwnCore").replace("&", "§"));
				} else {
					if (Main.Blau_Core3 == true) {
						e.setCancelled(false);
						Main.Blau_Core3 = false;
						Scoreboard_InGame.Blau_Core3 = "§4✖";
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.playSound(all.getLocation(), Sound.WITHER_DEATH, 1F, 4F);
							TitlesAPI.sendTitle(all, 25, 25, 25, "§1LeftCore", "§fwurde von " + p.getDisplayName() + " §fzerstört!");
							Scoreboard_InGame.add(all);
						}
						b.getDrops().clear();
						b.setType(Material.AIR);
						p.sendMessage(Main.getInstance().prefix + "§7Du hast einen Core abgebaut!");
						Bukkit.broadcastMessage(
								Main.getInstance().prefix + "§7Team §1Blau§7 hat einen Core verloren!");
						Coreabfrage.coreabfrage();
					}
				}
			}
		}
	}
	
	/**
	 * Cancels every click on any beacon, left or right, by any player, whether or not it is one of
	 * the stored cores. getClickedBlock is null for clicks into the air, hence the null check
	 * before reading the type.
	 */
	@EventHandler
    public void on(PlayerInteractEvent e) {
        if (e.getClickedBlock() != null && e.getClickedBlock().getType() == Material.BEACON) {
            e.setCancelled(true);
        }
    }
}
