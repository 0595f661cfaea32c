package me.mimetro.Cores.tools;

import me.mimetro.Cores.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Scoreboard_InGame implements Listener{
	
	/**
	 * These markers are read each time add runs. A board shows them as they were at that moment,
	 * so add must be called again to show a change.
	 */
	public static String Rot_Core1 = "§2✔";
	public static String Rot_Core2 = "§2✔";
	public static String Rot_Core3 = "§2✔";
	public static String Blau_Core1 = "§2✔";
	public static String Blau_Core2 = "§2✔";
	public static String Blau_Core3 = "§2✔";

	public static void add(Player p) {
			ScoreboardManager manager = Bukkit.getScoreboardManager();
			Scoreboard board = manager.getNewScoreboard();
			// A fresh board is made on each call, so registering the same objective name never
			// clashes. The "dummy" criterion means scores change only when code sets them.
			Objective objective = board.registerNewObjective("Scoreboard", "dummy");
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
			
			 // Each key must resolve to a string, because replace is called directly on the
			 // result.
			 String title = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Title").replace("&", "§");
			 
				String Line13 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line13").replace("&", "§");
				String Line12 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line12").replace("&", "§");
				String Line11 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line11").replace("&", "§");
				String Line10 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line10").replace("&", "§");
				String Line9 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line9").replace("&", "§");
				String Line8 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line8").replace("&", "§");
				String Line7 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line7").replace("&", "§");
				String Line6 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line6").replace("&", "§");
				String Line5 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line5").replace("&", "§");
				String Line4 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line4").replace("&", "§");
				String Line3 = Main.getInstance().getConfig().getString("Cores.Scoreboard.InGame.Line3").replace("&", "§");
			
			objective.setDisplayName(title);
	
			 // The score value sets the sidebar order, highest on top, so the order of these calls
			 // does not matter. Entries are keyed by their text. If two lines have equal text they
			 // become one entry, and the last score set wins.
			 Score scoreLine12 = objective.getScore(Line12);
		        scoreLine12.setScore(12);
		        Score scoreLine11 = objective.getScore(Blau_Core1 + Line11);
		        scoreLine11.setScore(11);
		        Score scoreLine10 = objective.getScore(Blau_Core2 + Line10);
		        scoreLine10.setScore(10);
		        Score scoreLine9 = objective.getScore(Blau_Core3 + Line9);
		        scoreLine9.setScore(9);
		        
		        Score scoreLine13 = objective.getScore(Line13);
		        scoreLine13.setScore(13);
		        Score scoreLine8 = objective.getScore(Line8);
		        scoreLine8.setScore(8);
		        Score scoreLine7 = objective.getScore(Line7);
		        scoreLine7.setScore(7);
		      
		        Score scoreLine6 = objective.getScore(Rot_Core1 + Line6);
		        scoreLine6.setScore(6);
		        Score scoreLine5 = objective.getScore(Rot_Core2 + Line5);
		        scoreLine5.setScore(5);
		        Score scoreLine4 = objective.getScore(Rot_Core3 + Line4);
		        scoreLine4.setScore(4);
		        Score scoreLine3 = objective.getScore(Line3);
		        scoreLine3.setScore(3);
		        p.setScoreboard(board);
	}
}
