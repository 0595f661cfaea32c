/*
 * Re-equips a player who respawns while the game is running. Members of the blue or red team are
 * sent to their team's spawn point, looked up from LocationAPI by key, and given leather armour
 * dyed in the team colour plus a fixed hotbar kit. Team membership and the game state are read
 * from static fields on Main. Players in neither team, and any respawn outside the in-game state,
 * keep the default respawn location and get nothing from this handler.
 */
package me.mimetro.Cores.Listener;

import me.mimetro.Cores.LocationAPI;
import me.mimetro.Cores.Main;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class PlayerRespawn implements Listener
{

	@EventHandler
	public void on(PlayerRespawnEvent e)
	{
		Player p = e.getPlayer();
		// In the lobby or any other state the event is left untouched.
		if (Main.State_InGame)
		{
			// Blue is checked first, so a player present in both team collections is treated as
			// blue.
			if (Main.Team_Blau.contains(p))
			{
				// Setting the location on the event places the player straight at the spawn stored
				// under this key, rather than moving them afterwards.
				e.setRespawnLocation(LocationAPI.getLocation("Blue.Spawn"));
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				// The dye is set on the meta object and only reaches the item once setItemMeta
				// writes it back.
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				chestplateMeta.setColor(Color.BLUE);
				chestplate.setItemMeta(chestplateMeta);

				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				leggingsMeta.setColor(Color.BLUE);
				leggings.setItemMeta(leggingsMeta);

				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				bootsMeta.setColor(Color.BLUE);
				boots.setItemMeta(bootsMeta);

				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				helmetMeta.setColor(Color.BLUE);
				helmet.setItemMeta(helmetMeta);

				// These calls overwrite the armour slots, replacing whatever the player wore.
				p.getInventory().setHelmet(helmet);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setBoots(boots);

				// Hotbar slots 0 to 8 are filled except slot 4, which this handler leaves as it
				// is.
				p.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
				p.getInventory().setItem(1, new ItemStack(Material.BOW));
				p.getInventory().setItem(2, new ItemStack(Material.WOOD, 64));
				p.getInventory().setItem(3, new ItemStack(Material.ARROW, 16));
				p.getInventory().setItem(5, new ItemStack(Material.GOLDEN_APPLE, 16));
				p.getInventory().setItem(6, new ItemStack(Material.BREAD, 32));
				p.getInventory().setItem(7, new ItemStack(Material.IRON_AXE));
				p.getInventory().setItem(8, new ItemStack(Material.IRON_PICKAXE));
			}
			else if (Main.Team_Rot.contains(p))
			{
				// Same kit as the blue branch; only the spawn key and the dye colour differ.
				e.setRespawnLocation(LocationAPI.getLocation("Red.Spawn"));
				ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
				LeatherArmorMeta chestplateMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				chestplateMeta.setColor(Color.RED);
				chestplate.setItemMeta(chestplateMeta);

				ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta leggingsMeta = (LeatherArmorMeta) leggings.getItemMeta();
				leggingsMeta.setColor(Color.RED);
				leggings.setItemMeta(leggingsMeta);

				ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta bootsMeta = (LeatherArmorMeta) boots.getItemMeta();
				bootsMeta.setColor(Color.RED);
				boots.setItemMeta(bootsMeta);

				ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta helmetMeta = (LeatherArmorMeta) chestplate.getItemMeta();
				helmetMeta.setColor(Color.RED);
				helmet.setItemMeta(helmetMeta);

				p.getInventory().setHelmet(helmet);
				p.getInventory().setChestplate(chestplate);
				p.getInventory().setLeggings(leggings);
				p.getInventory().setBoots(boots);

				p.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
				p.getInventory().setItem(1, new ItemStack(Material.BOW));
				p.getInventory().setItem(2, new ItemStack(Material.WOOD, 64));
				p.getInventory().setItem(3, new ItemStack(Material.ARROW, 16));
				p.getInventory().setItem(5, new ItemStack(Material.GOLDEN_APPLE, 16));
				p.getInventory().setItem(6, new ItemStack(Material.BREAD, 32));
				p.getInventory().setItem(7, new ItemStack(Material.IRON_AXE));
				p.getInventory().setItem(8, new ItemStack(Material.IRON_PICKAXE));
			}
		}
	}
}
