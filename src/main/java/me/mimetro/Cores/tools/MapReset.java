package me.mimetro.Cores.tools;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Records block changes during a game so restore() can write them back.
 */
public class MapReset implements Listener{

	public static Main main;
	public MapReset(Main Main) {
		
	}

	/**
	 * Each entry is "typeId:data:world:x:y:z", e.g. "1:0:world:10:64:-5" sets id 1, data 0 at (10,
	 * 64, -5).
	 */
	static List<String> changes = new LinkedList<String>();
	
		/**
		 * Replays entries newest first, so for a repeated coordinate the first recorded entry, the
		 * block as it was before the round, wins.
		 */
		public static void restore() {
			Collections.reverse(changes);
			for(String b : changes) {
				String[] blockdata = b.split(":");
				int id = Integer.parseInt(blockdata[0]);
				byte data = Byte.parseByte(blockdata[1]);
				
				World world = Bukkit.getWorld(blockdata[2]);
				int x = Integer.parseInt(blockdata[3]);
				int y = Integer.parseInt(blockdata[4]);
				int z = Integer.parseInt(blockdata[5]);
				
				world.getBlockAt(x, y, z).setTypeId(id);
				world.getBlockAt(x, y, z).setData(data);
			}
		}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		
		 // Changes outside the in-game state are never recorded and are never restored.
		 if(Main.State_InGame) {
			 String blockString = (String.valueOf(e.getBlock().getTypeId()) + ":" + e.getBlock().getData() + ":" + e.getBlock().getWorld().getName() + ":" + e.getBlock().getX() + ":" + e.getBlock().getY() + ":" + e.getBlock().getZ());
			    changes.add(blockString);
		 }
	}
	

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		
		 // The placed block is already in the world, so the block it replaced is recorded.
		 if(Main.State_InGame) {
			 String blockString = (String.valueOf(e.getBlockReplacedState().getTypeId()) + ":" + e.getBlockReplacedState().getRawData() + ":" + e.getBlock().getWorld().getName() + ":" + e.getBlock().getX() + ":" + e.getBlock().getY() + ":" + e.getBlock().getZ());
			    changes.add(blockString);
		 }
	}
}
