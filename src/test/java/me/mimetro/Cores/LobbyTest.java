/*
 * Tests the lobby phase through Round: what a joining player is given, the countdown, team
 * selection, the server list text, chat, spectators and building rights. Each test starts from a
 * fresh server folder, and time passes only through wait lines, which run the scheduler for whole
 * seconds. Round.play sets up spawns, cores and two players, then runs any extra lobby lines
 * before its own 31-second wait.
 */
package me.mimetro.Cores;

import static me.mimetro.Cores.Round.PREFIX;
import static me.mimetro.Cores.Round.assertCount;
import static me.mimetro.Cores.Round.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LobbyTest {
	@TempDir
	File dir;

	@Test
	void aJoinResetsThePlayerAndGivesBookTeamSidebarAndTabList() throws Exception {
		Round r = new Round(dir);
		// The lobby point set at 5 70 5 is where Bob lands on joining. Join order decides the
		// teams here: Alice is shown in blue (§9), Bob in red (§4).
		String out = r.run("join Alice", "op Alice", "move Alice 5 70 5", "cmd Alice set Lobby", "join Bob", "show Alice", "show Bob");
		assertShows(out, "[*] " + PREFIX + "§aBob §7hat das Spiel betreten.", "Bob: ADVENTURE at world 5.0 70.0 5.0, health 20.0/20.0, food 20, level 0",
				"slot 0: BOOK x1 \"§7Teams\"", "name tag §9Alice, tab list §9Alice", "name tag §4Bob, tab list §4Bob",
				"sidebar §6§lCores\n    §7Status:\n    §aWarte auf Spieler",
				"tab header §6§lCores\\n§7Zerstöre die Cores des Gegners!, footer §7Viel Spaß!");
	}

	@Test
	void oneCountdownStepsEachSecondToTheRoundStartWithKitsAndSpawns() throws Exception {
		Round r = new Round(dir);
		// The extra lines run before play's own wait. The first countdown step shows 30, so after
		// 20 steps Dave's level reads 11.
		String out = r.play("Alice", "Bob", "join Carl", "join Dave", "wait 20", "show Dave");
		assertShows(out, "level 11\n");
		// Carl and Dave joining do not start a second countdown, so the 30-second broadcast
		// appears exactly once.
		assertCount(1, out, "§7Die Runde startet in §f30 §7Sekunden!");
		assertShows(out, "[Alice] " + PREFIX + "§7Du bist in §1Team Blau!", "[Bob] " + PREFIX + "§7Du bist in §4Team Rot!");
		// Bob, in red, stands at the red spawn with the kit and red leather armour. The sidebar
		// lists three living cores for each team.
		assertShows(r.run("show Bob"), "Bob: SURVIVAL at world -20.0 64.0 0.0", "slot 0: STONE_SWORD x1", "slot 2: WOOD x64",
				"slot 8: IRON_PICKAXE x1", "helmet LEATHER_HELMET x1 colour RED", "boots LEATHER_BOOTS x1 colour RED",
				"sidebar §6§lCores\n    §1\n    §9Team Blau\n    §2✔ §9BackCore\n    §2✔ §9RightCore\n    §2✔ §9LeftCore\n    §2\n    §4Team Rot\n"
						+ "    §2✔ §4BackCore\n    §2✔ §4RightCore\n    §2✔ §4LeftCore\n    §3");
		assertShows(r.run("show Alice"), "Alice: SURVIVAL at world 20.0 64.0 0.0", "chestplate LEATHER_CHESTPLATE x1 colour BLUE");
	}

	@Test
	void tooFewPlayersAbortTheCountdownAndANewJoinStartsItAgain() throws Exception {
		// MinPlayers 3 makes Carl's quit drop the lobby below the minimum.
		Round r = new Round(dir, "MinPlayers: 3");
		int[] otherPluginRuns = { 0 };
		// A task from another plug-in: first run after 20 ticks, then every 20 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(null, () -> otherPluginRuns[0]++, 20, 20);
		String out = r.run("join Alice", "join Bob", "join Carl", "wait 2", "quit Carl", "wait 3", "show Alice");
		// After the abort, Alice's level is reset to 30.
		assertShows(out, PREFIX + "§cNicht genügend Spieler um die Runde zu starten.", "level 30");
		// wait 2 plus wait 3 is 100 ticks, so the other task fires at ticks 20, 40, 60, 80 and
		// 100. Five runs show that aborting the countdown cancelled only the plug-in's own task.
		assertEquals(5, otherPluginRuns[0]);
		// A new join reaching the minimum again starts a countdown from its first step.
		assertShows(r.run("join Carl", "wait 1"), "§7Die Runde startet in §f30 §7Sekunden!");
	}

	@Test
	void aPlayerLeavingTheLobbyEndsNoRound() throws Exception {
		Round r = new Round(dir);
		// With one player left in the lobby, 12 seconds pass with no winner and no shutdown.
		String out = r.run("join Alice", "join Bob", "quit Bob", "wait 12");
		assertFalse(out.contains("gewonnen") || out.contains("[Server] stopped"), out);
	}

	@Test
	void theTeamSelectorMovesAPlayerIntoATeamWithRoom() throws Exception {
		Round r = new Round(dir);
		// Right-clicking air with the book opens the Teams inventory, and slot 2 is the red team.
		String out = r.run("join Alice", "use Alice", "click Alice 2", "show Alice");
		assertShows(out, "[Alice] opens inventory §8Teams", "[Alice] " + PREFIX + "§7Du bist nun in Team §4Rot", "name tag §4Alice, tab list §4Alice");
		out = r.run("join Bob", "use Bob", "show Bob", "click Bob 6", "click Bob 2");
		// Alice already fills red, so red is reported full. Bob, auto-placed in blue, is told he
		// is already there.
		assertShows(out, "slot 2: WOOL:14 x1 \"§4Team Rot\" lore [§7Alice]", "slot 6: WOOL:11 x1 \"§1Team Blau\" lore [§7Bob]",
				"[Bob] " + PREFIX + "§cDu bist bereits in diesem Team!", "[Bob] " + PREFIX + "§cDas Team ist voll!");
		// Console prints takes for any click that is not cancelled, so its absence shows every
		// selector click was cancelled.
		assertFalse(out.contains("takes"), out);
	}

	@Test
	void theMotdFollowsTheGameState() throws Exception {
		Round r = new Round(dir);
		assertShows(r.run("ping"), "[Server list] §aCores §8- §7Lobby, warte auf Spieler");
		r.play("Alice", "Bob");
		assertShows(r.run("ping"), "[Server list] §cCores §8- §7Die Runde läuft");
	}

	@Test
	void lobbyChatShowsTheTeamWithPercentSignsIntact() throws Exception {
		Round r = new Round(dir);
		// The console applies the chat format with String.format, so a percent sign in the text
		// must survive intact.
		assertShows(r.run("join Alice", "join Bob", "chat Alice 100% bereit", "chat Bob ok"),
				"[*] §9Blau §f§l⎮ §7Alice§8: §f100% bereit", "[*] §4Rot §f§l⎮ §7Bob§8: §fok");
	}

	@Test
	void aPlayerJoiningARunningRoundWatchesAsSpectator() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		String out = r.run("join Carl", "show Carl", "chat Carl hallo");
		// Carl is placed at the Spec point at 0 80 0, and his chat reaches the players with a
		// Spectator prefix.
		assertShows(out, "Carl: SPECTATOR at world 0.0 80.0 0.0", "[Alice] §7Spectator §f§l⎮ §7Carl§8: §fhallo", "[Bob] §7Spectator");
	}

	@Test
	void inTheLobbyOnlyBuildersBreakAndPlace() throws Exception {
		Round r = new Round(dir);
		// Outside a round, a place without build mode is cancelled and the block stays air.
		assertShows(r.run("join Alice", "op Alice", "place Alice 1 64 1 STONE"), "1 64 1 is AIR");
		// The stone placed in build mode stays after build mode is turned off, because the break
		// is then cancelled; the stone line therefore appears twice.
		assertCount(2, r.run("cmd Alice build", "place Alice 1 64 1 STONE", "cmd Alice build", "break Alice 1 64 1"), "1 64 1 is STONE");
		assertShows(r.run("cmd Alice build", "break Alice 1 64 1"), "1 64 1 is AIR");
	}
}
