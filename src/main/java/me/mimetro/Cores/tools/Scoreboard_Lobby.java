/*
 * Gives a player a new sidebar made of a configured title and two configured lines, with & turned
 * into § colour codes.
 */
package me.mimetro.Cores.tools;

import java.util.ArrayList;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboard_Lobby implements Listener{

	public static ArrayList<String> entries = new ArrayList<String>();
	public static void add(Player p) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		Objective objective = board.registerNewObjective("Scoreboard", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		
		String title = Main.getInstance().getConfig().getString("Cores.Scoreboard.Lobby.Title").replace("&", "§");
		String Line2 = Main.getInstance().getConfig().getString("Cores.Scoreboard.Lobby.Line2").replace("&", "§");
		String Line1 = Main.getInstance().getConfig().getString("Cores.Scoreboard.Lobby.Line1").replace("&", "§");
		
		objective.setDisplayName(title);
         
        // Line2 gets the higher score, so it sits above Line1. If both lines have equal text they
        // merge into one entry with score 1.
        Score scoreLine2 = objective.getScore(Line2);
        scoreLine2.setScore(2);
        Score scoreLine1 = objective.getScore(Line1);
        scoreLine1.setScore(1);
        p.setScoreboard(board);
	}
}
