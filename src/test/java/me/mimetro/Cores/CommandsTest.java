/*
 * Tests the plug-in's commands and its enable and disable steps by driving a console-hosted server
 * through Round and checking what each batch of console lines printed. Each test builds its Round
 * on a fresh temporary folder, so config.yml and the world start empty. The stats database is the
 * exception: it lives outside that folder and keeps rows across Rounds. This is why the stats test
 * plays a round, stops, and reads the counts back from a second Round on the same folder.
 */
package me.mimetro.Cores;

import static me.mimetro.Cores.Round.PREFIX;
import static me.mimetro.Cores.Round.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.io.FileInputStream;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

class CommandsTest {
	/**
	 * JUnit hands each test a new empty folder here, and it becomes the server folder, so one
	 * test's config.yml and spawns never reach another test.
	 */
	@TempDir
	File dir;

	@Test
	void enableWritesTheDefaultsAndConnectsAndDisableKicksEveryone() throws Exception {
		Round r = new Round(dir);
		assertShows(r.startup, "[MySQL] Verbindung aufgebaut!", "Cores enabled");
		Map<?, ?> cores = (Map<?, ?>) config().get("Cores");
		// No config existed before startup, so MinPlayers 2 and the MySQL Host are the defaults
		// the plug-in wrote during enable.
		assertEquals(2, cores.get("MinPlayers"));
		assertEquals("localhost", ((Map<?, ?>) cores.get("MySQL")).get("Host"));
		// Stop closes the database connection and kicks Alice with an empty reason; after that,
		// the console answers every line except block and items with stopped.
		assertShows(r.run("join Alice", "stop"), "[MySQL] Verbindung geschlossen!", "[Alice] kicked: ", "[Server] stopped");
	}

	@Test
	void settingsAnAdminSetAreKeptAndAMissingDatabaseIsLoggedWhileStatsReadZero() throws Exception {
		// These lines are written as "Cores:\n  MySQL:\n    Port: 1\n", so Port 1 is set before
		// enable and the plug-in's copied defaults must not overwrite it.
		Round r = new Round(dir, "MySQL:", "  Port: 1");
		assertShows(r.startup, "WARNING: [MySQL] Keine Verbindung");
		assertEquals(1, ((Map<?, ?>) ((Map<?, ?>) config().get("Cores")).get("MySQL")).get("Port"));
		// With no connection, prepare throws, and the stats read logs the error and falls back to
		// 0, so /stats still answers with zeros.
		assertShows(r.run("join Alice", "cmd Alice stats"), "[Alice] §f» §7Kills: §f0");
	}

	@Test
	void buildTogglesForThePermittedOnly() throws Exception {
		Round r = new Round(dir);
		// Two bare /build calls by an operator switch build mode on and then off again.
		String out = r.run("join Alice", "op Alice", "cmd Alice build", "cmd Alice build");
		assertShows(out, "[Alice] " + PREFIX + "§7Du kannst jetzt bauen.", "[Alice] " + PREFIX + "§7Du kannst nicht mehr bauen.");
		// Removing the broadcast lines (those starting with [*], such as the join message) must
		// leave nothing: Bob lacks permission, and /build with an argument sends no reply at all.
		assertEquals("", r.run("join Bob", "cmd Bob build", "cmd Alice build x").replaceAll("\\[\\*].*\n", ""));
	}

	@Test
	void setListsTheTargetsAndSavesSpawnsAndCores() throws Exception {
		Round r = new Round(dir);
		assertShows(r.run("join Alice", "op Alice", "cmd Alice set"), "[Alice] /set BlueCore1-3", "[Alice]   LeftCore = Core3");
		// Coordinates are stored as block positions: 20.7 gives X 20 and 3.2 gives Z 3. Setting a
		// core also places a beacon at the player's block, which the block line shows.
		String out = r.run("move Alice 20.7 64 3.2", "cmd Alice set RedSpawn", "move Alice 25 65 0", "cmd Alice set BlueCore2", "block 25 65 0");
		assertShows(out, "You have set the Red Spawn Location!", "You have set the Blue Core2 Location!", "25 65 0: BEACON");
		Map<?, ?> spawn = (Map<?, ?>) ((Map<?, ?>) config().get("Red")).get("Spawn");
		assertEquals(20, spawn.get("X"));
		assertEquals(3, spawn.get("Z"));
		assertEquals("world", spawn.get("World"));
		// A player without permission gets no reply from /set, with or without a target.
		assertEquals("", r.run("join Bob", "cmd Bob set Lobby", "cmd Bob set").replaceAll("\\[\\*].*\n", ""));
	}

	@Test
	void startShortensTheCountdownWithTwoPlayersOnly() throws Exception {
		Round r = new Round(dir);
		// With one player online, /start refuses.
		assertShows(r.run("join Alice", "op Alice", "cmd Alice start"), PREFIX + "§cEs müssen mindestens 2 Spieler online sein!");
		// Once Bob is online, the shortened countdown shows 5 on its first step one second later.
		String out = r.run("join Bob", "cmd Alice start", "wait 1");
		assertShows(out, PREFIX + "§7Die Runde wird vorzeitig gestartet!", "§7Die Runde statet in §f5 §7Sekunden!");
	}

	@Test
	void statsShowStoredRoundsForSelfAndANamedPlayerAfterARestart() throws Exception {
		// Fresh names keep rows from earlier runs out of the counts below.
		String alice = Round.unique("Alice"), bob = Round.unique("Bob");
		Round round = new Round(dir);
		round.play(alice, bob);
		// In the kill line the second name is the killer, so Bob gains a kill and Alice a death;
		// stop ends this server before a second one reads the stored rows.
		round.run("kill " + alice + " " + bob, "stop");
		Round r = new Round(dir);
		String out = r.run("join " + bob, "join " + alice, "cmd " + bob + " stats", "cmd " + bob + " stats " + alice, "cmd " + bob + " stats Nobody");
		// Bob's own stats read Kills 1 and Deaths 0, the named Alice reads Kills 0 and Deaths 1,
		// and a player who is not online gets the error instead.
		assertShows(out, "§f» §7Kills: §f1\n[" + bob + "] §f» §7Deaths: §f0", "§f» §7Kills: §f0\n[" + bob + "] §f» §7Deaths: §f1",
				"[" + bob + "] " + PREFIX + "§cDieser Spieler ist nicht online!");
	}

	@Test
	void timerSetsTheNextLobbyStep() throws Exception {
		Round r = new Round(dir);
		r.run("join Alice", "op Alice", "join Bob");
		// Timer 12 stores 13, and the next step (after wait 1) decrements it to 12, which Bob sees
		// as his level. The bare and the non-numeric calls each give the usage line, and Bob,
		// lacking permission, gets nothing.
		String out = r.run("cmd Alice timer 12", "wait 1", "show Bob", "cmd Alice timer", "cmd Alice timer abc", "cmd Bob timer 3");
		assertShows(out, PREFIX + "§7Der Countdown wurde auf §f12 §7Sekunden gesetzt!", "level 12");
		Round.assertCount(2, out, "[Alice] " + PREFIX + "§cBenutze: /timer <Sekunden>");
		assertFalse(out.contains("[Bob] " + PREFIX), out);
		// Twelve more steps run the set countdown out, and the round starts with team messages.
		assertShows(r.run("wait 12"), "§7Du bist in §4Team Rot!");
	}

	private Map<?, ?> config() throws Exception {
		try (FileInputStream in = new FileInputStream(new File(dir, "plugins/Cores/config.yml"))) {
			// SnakeYAML loads the file as nested maps, so each test walks keys such as Cores,
			// MySQL and Port by hand.
			return new Yaml().load(in);
		}
	}
}
