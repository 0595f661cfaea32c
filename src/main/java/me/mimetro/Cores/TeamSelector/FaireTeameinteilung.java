/*
 * Places a player on a team automatically, with a per-team cap set by the online count: 1 under 4
 * players, 2 under 8, 3 under 12 and 4 under 16. Blue fills first, and red only once blue has
 * reached the cap. The team lists on Main change, and the tab-list name and nametag get the team's
 * colour code.
 */
package me.mimetro.Cores.TeamSelector;

import com.nametagedit.plugin.NametagEdit;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class FaireTeameinteilung implements Listener
{

	@SuppressWarnings("deprecation")
	public static void setTeam(Player p)
	{
		// Clearing both teams first keeps the player from being listed twice. If no branch below
		// adds them, as when both teams are full or 16 or more are online, they end up in neither
		// team.
		Main.Team_Blau.remove(p);
		Main.Team_Rot.remove(p);
		if (Bukkit.getOnlinePlayers().size() < 4)
		{
			if (Main.Team_Blau.size() >= 1)
			{
				if (Main.Team_Rot.size() >= 1)
					return;
				Main.Team_Rot.add(p);
				p.setPlayerListName("§4" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§4", "");
			}
			else
			{
				Main.Team_Blau.add(p);
				p.setPlayerListName("§9" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§9", "");
			}

		}
		else if (Bukkit.getOnlinePlayers().size() < 8)
		{
			// With 5 online the cap is 2, so if blue already holds 2 the player goes to red,
			// provided red has fewer than 2.
			if (Main.Team_Blau.size() >= 2)
			{
				if (Main.Team_Rot.size() >= 2)
					return;
				Main.Team_Rot.add(p);
				p.setPlayerListName("§4" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§4", "");
			}
			else
			{
				Main.Team_Blau.add(p);
				p.setPlayerListName("§9" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§9", "");
			}

		}
		else if (Bukkit.getOnlinePlayers().size() < 12)
		{
			if (Main.Team_Blau.size() >= 3)
			{
				if (Main.Team_Rot.size() >= 3)
					return;
				Main.Team_Rot.add(p);
				p.setPlayerListName("§4" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§4", "");
			}
			else
			{
				Main.Team_Blau.add(p);
				p.setPlayerListName("§9" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§9", "");
			}
		}
		else if (Bukkit.getOnlinePlayers().size() < 16)
		{
			if (Main.Team_Blau.size() >= 4)
			{
				if (Main.Team_Rot.size() >= 4)
				{
					return;
				}
				Main.Team_Rot.add(p);
				p.setPlayerListName("§4" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§4", "");
			}
			else
			{
				Main.Team_Blau.add(p);
				p.setPlayerListName("§9" + p.getDisplayName());
				NametagEdit.getApi().setNametag(p, "§9", "");
			}
		}
	}

}
