/*
 * Handles clicks in the team selector view. Picking the red or blue wool moves the clicking player
 * into that team, under the same online-count caps as automatic assignment: 1 under 4 online, 2
 * under 8, 3 under 12 and 4 under 16. On success the player leaves the other team, the menu
 * closes, a confirmation is sent with the plugin prefix, and the tab-list name and nametag are
 * recoloured. Choosing one's current team or a full team only sends a message.
 */
package me.mimetro.Cores.TeamSelector;

import com.nametagedit.plugin.NametagEdit;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuClick implements Listener
{
	@EventHandler
	public void onClickLobby(InventoryClickEvent e)
	{
		Player p = (Player) e.getWhoClicked();
		// The view is recognised only by its title, compared ignoring case, so it must match the
		// title Menu creates. The game state is not checked here.
		if (e.getInventory().getName().equalsIgnoreCase("§8Teams"))
		{
			// Any exception in this block is caught and ignored, so a click where the current
			// item, its meta or its display name is null ends with no effect.
			try
			{
				if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4Team Rot"))
				{
					// Cancelling keeps the wool from being taken out of the view. Clicks on other
					// items in this view are not cancelled.
					e.setCancelled(true);
					if (Main.Team_Rot.contains(p))
					{
						p.sendMessage(Main.getInstance().prefix + "§cDu bist bereits in diesem Team!");
					}
					else
					{
						// Only red's size is compared to the cap, never blue's. With 16 or more
						// online no branch matches, so the click is cancelled and nothing else
						// happens.
						if (Bukkit.getOnlinePlayers().size() < 4)
						{
							// For example, with 6 online the cap is 2, so a red team of 2 turns
							// the player away.
							if (Main.Team_Rot.size() >= 1)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								// Removing the player from blue before adding them to red keeps
								// them in one team at a time.
								Main.Team_Blau.remove(p);
								Main.Team_Rot.add(p);
								// add tab prefix
									p.setPlayerListName("§4" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §4Rot");
								NametagEdit.getApi().setNametag(p, "§4", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 8)
						{
							if (Main.Team_Rot.size() >= 2)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Blau.remove(p);
								Main.Team_Rot.add(p);
								// add tab prefix
									p.setPlayerListName("§4" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §4Rot");
								NametagEdit.getApi().setNametag(p, "§4", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 12)
						{
							if (Main.Team_Rot.size() >= 3)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Blau.remove(p);
								Main.Team_Rot.add(p);
								// add tab prefix
									p.setPlayerListName("§4" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §4Rot");
								NametagEdit.getApi().setNametag(p, "§4", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 16)
						{
							if (Main.Team_Rot.size() >= 4)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Blau.remove(p);
								Main.Team_Rot.add(p);
								// add tab prefix
									p.setPlayerListName("§4" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §4Rot");
								NametagEdit.getApi().setNametag(p, "§4", "");
							}
						}
					}
				}
				else if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§1Team Blau"))
				{
					// The blue branch mirrors the red one with the team roles swapped, using §9
					// for the tab name and nametag.
					e.setCancelled(true);
					if (Main.Team_Blau.contains(p))
					{
						p.sendMessage(Main.getInstance().prefix + "§cDu bist bereits in diesem Team!");
					}
					else
					{
						if (Bukkit.getOnlinePlayers().size() < 4)
						{
							if (Main.Team_Blau.size() >= 1)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Rot.remove(p);
								Main.Team_Blau.add(p);
								// add tab prefix
									p.setPlayerListName("§9" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §1Blau");
								NametagEdit.getApi().setNametag(p, "§9", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 8)
						{
							if (Main.Team_Blau.size() >= 2)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Rot.remove(p);
								Main.Team_Blau.add(p);
								// add tab prefix
									p.setPlayerListName("§9" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §1Blau");
								NametagEdit.getApi().setNametag(p, "§9", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 12)
						{
							if (Main.Team_Blau.size() >= 3)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Rot.remove(p);
								Main.Team_Blau.add(p);
								// add tab prefix
									p.setPlayerListName("§9" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §1Blau");
								NametagEdit.getApi().setNametag(p, "§9", "");
							}
						}
						else if (Bukkit.getOnlinePlayers().size() < 16)
						{
							if (Main.Team_Blau.size() >= 4)
							{
								p.sendMessage(Main.getInstance().prefix + "§cDas Team ist voll!");
							}
							else
							{
								Main.Team_Rot.remove(p);
								Main.Team_Blau.add(p);
								// add tab prefix
									p.setPlayerListName("§9" + p.getDisplayName());
								p.closeInventory();
								p.sendMessage(Main.getInstance().prefix + "§7Du bist nun in Team §1Blau");
								NametagEdit.getApi().setNametag(p, "§9", "");
							}
						}
					}
				}
			}
			catch (Exception ex)
			{

			}
		}
	}
}
