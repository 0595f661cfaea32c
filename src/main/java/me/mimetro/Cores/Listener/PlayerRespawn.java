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

/**
 * Gives a team member their team spawn and a fresh kit after death, but only while a round is
 * running.
 */
public class PlayerRespawn implements Listener
{

	@EventHandler
	public void on(PlayerRespawnEvent e)
	{
		Player p = e.getPlayer();
		// Outside the in-game state, and for players in neither team, the server's default respawn
		// is left untouched.
		if (Main.State_InGame)
		{
			// Blue is checked first, so a player listed in both teams respawns as blue.
			if (Main.Team_Blau.contains(p))
			{
				// The key must match the name under which the spawn was stored through
				// LocationAPI.
				e.setRespawnLocation(LocationAPI.getLocation("Blue.Spawn"));
				ItemStack love = new ItemStack(Material.LEATHER_CHESTPLATE);
				// The cast holds because leather armour carries LeatherArmorMeta, which is what
				// makes the colour settable.
				LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
				lovemeta.setColor(Color.BLUE);
				love.setItemMeta(lovemeta);

				ItemStack love1 = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta lovemeta1 = (LeatherArmorMeta) love1.getItemMeta();
				lovemeta1.setColor(Color.BLUE);
				love1.setItemMeta(lovemeta1);

				ItemStack love12 = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta lovemeta12 = (LeatherArmorMeta) love12.getItemMeta();
				lovemeta12.setColor(Color.BLUE);
				love12.setItemMeta(lovemeta12);

				ItemStack love2 = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta lovemeta2 = (LeatherArmorMeta) love.getItemMeta();
				lovemeta2.setColor(Color.BLUE);
				love2.setItemMeta(lovemeta2);

				p.getInventory().setHelmet(love2);
				p.getInventory().setChestplate(love);
				p.getInventory().setLeggings(love1);
				p.getInventory().setBoots(love12);

				// setItem overwrites whatever the slot held. Slot 4 is never set and keeps its
				// contents.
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
				// Mirrors the blue branch except for the spawn key and colour, so keep both kits
				// in step.
				e.setRespawnLocation(LocationAPI.getLocation("Red.Spawn"));
				ItemStack love = new ItemStack(Material.LEATHER_CHESTPLATE);
				LeatherArmorMeta lovemeta = (LeatherArmorMeta) love.getItemMeta();
				lovemeta.setColor(Color.RED);
				love.setItemMeta(lovemeta);

				ItemStack love1 = new ItemStack(Material.LEATHER_LEGGINGS);
				LeatherArmorMeta lovemeta1 = (LeatherArmorMeta) love1.getItemMeta();
				lovemeta1.setColor(Color.RED);
				love1.setItemMeta(lovemeta1);

				ItemStack love12 = new ItemStack(Material.LEATHER_BOOTS);
				LeatherArmorMeta lovemeta12 = (LeatherArmorMeta) love12.getItemMeta();
				lovemeta12.setColor(Color.RED);
				love12.setItemMeta(lovemeta12);

				ItemStack love2 = new ItemStack(Material.LEATHER_HELMET);
				LeatherArmorMeta lovemeta2 = (LeatherArmorMeta) love.getItemMeta();
				lovemeta2.setColor(Color.RED);
				love2.setItemMeta(lovemeta2);

				p.getInventory().setHelmet(love2);
				p.getInventory().setChestplate(love);
				p.getInventory().setLeggings(love1);
				p.getInventory().setBoots(love12);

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
