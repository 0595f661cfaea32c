/*
 * Builds a nine-slot view titled "§8Teams" that shows each team as a stack of coloured wool, red
 * in slot 2 and blue in slot 6. The stack size is the team's member count, and the lore lists the
 * members' display names. MenuClick compares against this title and the two display names to
 * recognise clicks, so these strings must be changed together.
 */
package me.mimetro.Cores.TeamSelector;

import java.util.ArrayList;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Opens the team selector when a player right-clicks while holding a book during the lobby state.
 */
public class Menu implements Listener
{

	@EventHandler
	public void on(PlayerInteractEvent e)
	{
		Player p = e.getPlayer();
		ItemStack it = p.getItemInHand();
		// Both right-click actions count, so the book opens the menu whether the player aims at a
		// block or at nothing.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)
		{
			if (it.getType() == Material.BOOK)
			{
				if (Main.State_Lobby)
				{
					Inventory TeamSelector = Bukkit.createInventory(null, 9, "§8Teams");

					// The wool's data value picks the dye colour, and the amount is the team size:
					// three red players give a stack of three.
					ItemStack TeamRot = new ItemStack(Material.WOOL, Main.Team_Rot.size(), DyeColor.RED.getData());
					ItemMeta TeamRotMeta = TeamRot.getItemMeta();
					TeamRotMeta.setDisplayName("§4Team Rot");
					ArrayList<String> lore = new ArrayList<String>();
					for (Player tr : Main.Team_Rot)
					{
						lore.add("§7" + tr.getDisplayName());
					}
					TeamRotMeta.setLore(lore);
					TeamRot.setItemMeta(TeamRotMeta);

					ItemStack TeamBlau = new ItemStack(Material.WOOL, Main.Team_Blau.size(), DyeColor.BLUE.getData());
					ItemMeta TeamBlauMeta = TeamBlau.getItemMeta();
					TeamBlauMeta.setDisplayName("§1Team Blau");
					ArrayList<String> loreBlau = new ArrayList<String>();
					for (Player tb : Main.Team_Blau)
					{
						loreBlau.add("§7" + tb.getDisplayName());
					}
					TeamBlauMeta.setLore(loreBlau);
					TeamBlau.setItemMeta(TeamBlauMeta);

					// Slots 2 and 6 are the only ones filled; the rest of the nine slots stay
					// empty.
					TeamSelector.setItem(2, TeamRot);
					TeamSelector.setItem(6, TeamBlau);
					p.openInventory(TeamSelector);
				}
			}
		}
	}
}
