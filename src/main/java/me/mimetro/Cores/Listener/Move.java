/*
 * Slows enemies near a standing core and warns its team. Each of the six move handlers reads one
 * stored core location and the matching Main flag, the same flags the Cores listener clears when a
 * core is broken. A player outside the owning team who is within 5 blocks gets mining fatigue, and
 * every member of the owning team gets an action-bar warning. Once a core's flag is false, its
 * handler does nothing beyond the location lookup.
 */
package me.mimetro.Cores.Listener;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;
import me.mimetro.Cores.TitlesAPI;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Move implements Listener {
	
	/**
	 * The distance uses the player's exact coordinates, so the zone is a sphere of radius 5 around
	 * the stored point. For example, a player 4.9 blocks away is affected, but one exactly 5.0
	 * away is not, because the test is strict.
	 */
	@EventHandler
    public void onRedCore1(PlayerMoveEvent e) {
        // This runs on every player move event, so the location lookup and distance check happen
        // very often. Location.distance throws if the player is in a different world from the
        // stored core, so the worlds are compared first.
        Player p = e.getPlayer();
        // The lookup happens before the flag check, so it still runs on every move after this core
        // is destroyed.
        Location loc_red = LocationAPI.getLocation("Red.Core1");
        Location loc = p.getLocation();

        if (Main.Rot_Core1 == true) {
            if (loc.getWorld() == loc_red.getWorld() && loc.distance(loc_red) < 5) {
                if (!Main.Team_Rot.contains(p)) {
                    // Mining fatigue for 200 ticks, which is 10 seconds at the normal 20 ticks per
                    // second, at amplifier 1, which is level II. Every move inside the zone calls
                    // addPotionEffect again.
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    // The warning goes to each member of the owning team, wherever they are, and
                    // is sent again on each move event of the intruder.
                    for (Player rest : Main.Team_Rot) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    // Owning-team members near their own core trigger nothing. The return only
                    // ends the method early, the same as falling through.
                    return;
                }
            }
        }
	}
	
	/**
	 * Same check for the location under Red.Core2, gated by Rot_Core2.
	 */
	@EventHandler
	public void onRedCore2(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc_red = LocationAPI.getLocation("Red.Core2");
        Location loc = p.getLocation();

        if (Main.Rot_Core2 == true) {
            if (loc.getWorld() == loc_red.getWorld() && loc.distance(loc_red) < 5) {
                if (!Main.Team_Rot.contains(p)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    for (Player rest : Main.Team_Rot) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    return;
                }
            }
        }
	}
	
	/**
	 * Same check for the location under Red.Core3, gated by Rot_Core3.
	 */
	@EventHandler
	public void onRedCore3(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc_red = LocationAPI.getLocation("Red.Core3");
        Location loc = p.getLocation();

        if (Main.Rot_Core3 == true) {
            if (loc.getWorld() == loc_red.getWorld() && loc.distance(loc_red) < 5) {
                if (!Main.Team_Rot.contains(p)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    for (Player rest : Main.Team_Rot) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    return;
                }
            }
        }
	}
	
	/**
	 * Blue version: intruders are players outside Team_Blau, and the warning goes to Team_Blau.
	 */
	@EventHandler
	public void onBlueCore1(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc_blue = LocationAPI.getLocation("Blue.Core1");
        Location loc = p.getLocation();

        if (Main.Blau_Core1 == true) {
            if (loc.getWorld() == loc_blue.getWorld() && loc.distance(loc_blue) < 5) {
                if (!Main.Team_Blau.contains(p)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    for (Player rest : Main.Team_Blau) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    return;
                }
            }
        }
	}
	
	/**
	 * Same Blue check for Blue.Core2, gated by Blau_Core2.
	 */
	@EventHandler
	public void onBlueCore2(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc_blue = LocationAPI.getLocation("Blue.Core2");
        Location loc = p.getLocation();

        if (Main.Blau_Core2 == true) {
            if (loc.getWorld() == loc_blue.getWorld() && loc.distance(loc_blue) < 5) {
                if (!Main.Team_Blau.contains(p)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    for (Player rest : Main.Team_Blau) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    return;
                }
            }
        }
	}
	
	/**
	 * Same Blue check for Blue.Core3, gated by Blau_Core3.
	 */
	@EventHandler
	public void onBlueCore3(PlayerMoveEvent e) {
        Player p = e.getPlayer();
        Location loc_blue = LocationAPI.getLocation("Blue.Core3");
        Location loc = p.getLocation();

        if (Main.Blau_Core3 == true) {
            if (loc.getWorld() == loc_blue.getWorld() && loc.distance(loc_blue) < 5) {
                if (!Main.Team_Blau.contains(p)) {
                    p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 200, 1));
                    for (Player rest : Main.Team_Blau) {
                        TitlesAPI.sendActionBar(rest, "§cEin Feind ist bei eurem Core!");
                    }
                } else {
                    return;
                }
            }
        }
	}
}
