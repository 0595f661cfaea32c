package me.mimetro.Cores.Listener;

import me.mimetro.Cores.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Outside a running round only players in build mode (/build) may break or place blocks.
 */
public class WorldEvents implements Listener {

	@EventHandler
	public void on(BlockBreakEvent e) {
		if(!Main.State_InGame && !Main.builder.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void on(BlockPlaceEvent e) {
		if(!Main.State_InGame && !Main.builder.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}
}
