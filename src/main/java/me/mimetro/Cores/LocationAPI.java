/*
 * Saves and reads named positions in the plugin config as X, Y, Z, Yaw, Pitch and World keys under
 * one path. The static plugin reference is set only by the constructor, so an instance must be
 * created before either static method runs.
 */
package me.mimetro.Cores;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class LocationAPI implements Listener {
	
	private static Main pl;
	
	
	public static Location getLocation(String LocationName) {
				double x = pl.getConfig().getDouble(LocationName + ".X");
				double y = pl.getConfig().getDouble(LocationName + ".Y");
				double z = pl.getConfig().getDouble(LocationName + ".Z");
				float yaw = (float) pl.getConfig().getDouble(LocationName + ".Yaw");
				float pitch = (float) pl.getConfig().getDouble(LocationName + ".Pitch");
				String worldName = pl.getConfig().getString(LocationName + ".World");
				
				// An unloaded world name yields null here, which leaves the returned Location
				// without a world.
				World w = Bukkit.getWorld(worldName);
				return new Location(w, x, y, z, yaw, pitch);
		}
	
	public static void setLocation(String LocationName, Player p) {
				// Coordinates are saved as floored block values, e.g. x 12.8 becomes 12 and -0.3
				// becomes -1, so getLocation returns the block corner rather than the exact spot.
				pl.getConfig().set(LocationName + ".X", p.getLocation().getBlockX());
				pl.getConfig().set(LocationName + ".Y", p.getLocation().getBlockY());
				pl.getConfig().set(LocationName + ".Z", p.getLocation().getBlockZ());
				pl.getConfig().set(LocationName + ".Yaw", p.getLocation().getYaw());
				pl.getConfig().set(LocationName + ".Pitch", p.getLocation().getPitch());
				pl.getConfig().set(LocationName + ".World", p.getWorld().getName());
				pl.saveConfig();
	}
	
	public LocationAPI(Main main) { 
	pl = main;
	}
}
