/*
 * Tests a running round after Round.play has set blue cores at X 25 (Z 0, 5, -5) and red cores at
 * X -25, with spawns at X 20 and -20. Tests cover core breaking and the win it can lead to, enemy
 * warnings near cores, blocked beacons, deaths and respawns, the restart countdown, the map reset
 * and team chat. Tests that read stats use Round.unique names, because the database keeps rows
 * across runs. Some tests stop the server and start a new Round on the same folder to check what
 * persists.
 */
package me.mimetro.Cores;

import static me.mimetro.Cores.Round.PREFIX;
import static me.mimetro.Cores.Round.assertCount;
import static me.mimetro.Cores.Round.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RoundTest {
	@TempDir
	File dir;

	@Test
	void anEnemyBreakingACoreIsShownToEveryone() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob", "join Carl");
		// Bob is red, and 25 64 5 is the second blue core. Carl joined after the start, so he
		// watches as a spectator and still hears the sound.
		String out = r.run("break Bob 25 64 5", "show Alice", "show Carl");
		assertShows(out, "[Alice] title §1RighCore / §fwurde von Bob §fzerstört!", "[Carl] sound WITHER_DEATH",
				"[Bob] " + PREFIX + "§7Du hast einen Core abgebaut!", "[*] " + PREFIX + "§7Team §1Blau§7 hat einen Core verloren!", "25 64 5 is AIR");
		// Both Alice's and Carl's sidebars show the right blue core crossed out, so the block
		// appears twice.
		assertCount(2, out, "§2✔ §9BackCore\n    §4✖ §9RightCore\n    §2✔ §9LeftCore");
	}

	@Test
	void defendersCannotBreakTheirOwnCore() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// 25 64 0 is Alice's own first blue core: she gets one refusal and the beacon stays.
		String out = r.run("break Alice 25 64 0");
		assertCount(1, out, "[Alice] " + PREFIX + "§cDu kannst deinen eigenen Core nicht abbauen!");
		assertShows(out, "25 64 0 is BEACON");
	}

	@Test
	void theLastCoreEndsTheRoundForTheWinnersAndLosers() throws Exception {
		String alice = Round.unique("Alice"), bob = Round.unique("Bob");
		Round r = new Round(dir);
		r.play(alice, bob);
		// Alice breaks all three red cores, and the win is broadcast only once.
		String out = r.run("break " + alice + " -25 64 0", "break " + alice + " -25 64 5", "break " + alice + " -25 64 -5");
		assertCount(1, out, "[*] " + PREFIX + "§7Team §1Blau §7hat die Runde gewonnen!");
		assertShows(out, "[" + alice + "] " + PREFIX + "§7Dein Team hat die Runde gewonnen!", "[" + bob + "] " + PREFIX + "§7Du hast diese Runde verloren!");
		out = r.run("cmd " + alice + " stats", "cmd " + bob + " stats");
		assertShows(out, "[" + alice + "] §f» §7Wins: §f1\n[" + alice + "] §f» §7Loses: §f0", "[" + bob + "] §f» §7Wins: §f0\n[" + bob + "] §f» §7Loses: §f1");
		// A second server on the same folder replays the map with the teams reversed in outcome.
		// This time Bob breaks the blue cores, so red can win too.
		r.run("stop");
		r = new Round(dir);
		r.play(alice, bob);
		out = r.run("break " + bob + " 25 64 0", "break " + bob + " 25 64 5", "break " + bob + " 25 64 -5");
		assertShows(out, "[" + bob + "] " + PREFIX + "§7Dein Team hat die Runde gewonnen!", "[" + alice + "] " + PREFIX + "§7Du hast diese Runde verloren!");
	}

	@Test
	void enemiesNearALivingCoreAreSlowedAndItsDefendersWarned() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// The same coordinates in another world are not near the core, so nothing is printed.
		assertEquals("", r.run("move Bob 24 64 1 world_nether"));
		// Alice stands by her own core without warning herself. Only Bob's approach warns her, and
		// only Bob receives the mining slowdown.
		String out = r.run("move Alice 24 64 1", "move Bob 21 64 0", "show Bob", "show Alice");
		assertCount(1, out, "[Alice] action bar §cEin Feind ist bei eurem Core!");
		assertCount(1, out, "effect SLOW_DIGGING level 2 for 200 ticks");
		// Once Bob has broken the core, standing beside it raises no warning.
		assertFalse(r.run("break Bob 25 64 0", "move Bob 24 64 0").contains("action bar"));
	}

	@Test
	void beaconsCannotBeUsed() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// A beacon placed during the round stays, but neither it nor a core opens its window.
		String out = r.run("place Bob 3 64 3 BEACON", "use Bob 3 64 3", "use Alice 25 64 0");
		assertShows(out, "3 64 3 is BEACON");
		assertFalse(out.contains("beacon window"), out);
	}

	@Test
	void deathsAreAnnouncedAndCountedInTheRoundOnly() throws Exception {
		String alice = Round.unique("Alice"), bob = Round.unique("Bob");
		Round r = new Round(dir);
		// A kill in the lobby is not announced.
		assertFalse(r.run("join " + alice, "join " + bob, "kill " + alice + " " + bob).contains("getötet"), "lobby death");
		r.run("stop");
		r = new Round(dir);
		r.play(alice, bob);
		// A kill with a killer credits the killer, and a death without one only counts. The items
		// line lists any dropped stacks still lying in the world.
		String out = r.run("kill " + alice + " " + bob, "kill " + bob, "items", "cmd " + bob + " stats");
		assertShows(out, "[*] " + PREFIX + "§1" + alice + "§7 wurde von §4" + bob + "§7 getötet.", "[*] " + PREFIX + "§4" + bob + " §7ist gestorben",
				"§f» §7Kills: §f1\n[" + bob + "] §f» §7Deaths: §f1");
		// No stack lies in the world, so the deaths dropped nothing.
		assertFalse(out.contains("lies at"), out);
	}

	@Test
	void respawnPutsTeamMembersAtTheirSpawnWithAFreshKit() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// Bob dies away from his spawn and is put back at the red spawn with the full kit.
		String out = r.run("move Bob 0 64 0", "kill Bob", "show Bob");
		assertShows(out, "Bob respawns at world -20.0 64.0 0.0", "slot 0: STONE_SWORD x1", "slot 5: GOLDEN_APPLE x16", "helmet LEATHER_HELMET x1 colour RED");
	}

	@Test
	void theLastEnemyLeavingWinsTheRoundAndOneRestartCountdownRuns() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// When the last red player quits, blue wins at once and the restart countdown begins.
		String out = r.run("quit Bob", "wait 5");
		assertShows(out, "[*] " + PREFIX + "§cBob §7hat das Spiel verlassen.", "[*] " + PREFIX + "§7Team §1Blau §7hat die Runde gewonnen!",
				"§cDer Server startet in §f10 §cSekunden neu!");
		// Its first step shows 10, so five seconds reach only 6. A 5 here would mean a second
		// countdown was running alongside.
		assertFalse(out.contains("§f5 §cSekunden"), out);
		// Six more steps reach 5, and the server stops once the countdown has run out.
		assertShows(r.run("wait 6"), "§f5 §cSekunden", "[Server] stopped");
	}

	@Test
	void theRestartCountsDownClearsItemsAndStopsTheServer() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// Ten steps reach 1. The dropped bread is gone by then, and the server list still shows
		// the running state.
		String out = r.run("break Alice -25 64 0", "break Alice -25 64 5", "break Alice -25 64 -5", "drop 1 64 1 BREAD", "wait 10", "items", "ping");
		assertShows(out, "§cDer Server startet in §f10 §cSekunden neu!", "§f1 §cSekunden neu!", "[Server list] §cCores");
		assertFalse(out.contains("lies at"), out);
		// The eleventh step announces the restart, kicks the players and stops the server.
		assertShows(r.run("wait 1"), PREFIX + "§cDer Server startet jetzt neu!", "[Bob] kicked: ", "[Server] stopped");
	}

	@Test
	void theMapResetPutsBackWhatTheRoundChanged() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		// After stop, only block still answers, which lets the test inspect the world after the
		// map reset.
		r.run("place Bob 10 64 10 STONE", "break Bob 25 64 0", "place Bob 25 64 0 DIRT", "place Alice 11 64 11 STONE", "break Alice 11 64 11", "stop");
		String out = r.run("block 25 64 0", "block 10 64 10", "block 11 64 11");
		// The reset put back the broken core and removed both placed stones: 10 64 10, and 11 64
		// 11, which Alice had already broken again.
		assertShows(out, "25 64 0: BEACON:0", "10 64 10: AIR:0", "11 64 11: AIR:0");
	}

	@Test
	void inTheRoundTeamsChatAmongThemselvesAndAtAllToEveryone() throws Exception {
		Round r = new Round(dir);
		r.play("Alice", "Bob");
		String out = r.run("chat Alice geh links", "chat Bob @all gg");
		// Plain chat reaches only the sender's team. A message starting with @all goes to every
		// player with the Global prefix, and the @all marker is removed.
		assertShows(out, "[Alice] §9Blau §f§l⎮ §7Alice§8: §fgeh links", "[Alice] §4Global §f» §4Rot §f§l⎮ §7Bob§8: §fgg",
				"[Bob] §4Global §f» §4Rot §f§l⎮ §7Bob§8: §fgg");
		// Bob, in red, must not see blue team chat, and no message goes out as a server broadcast.
		assertFalse(out.contains("[Bob] §9Blau") || out.contains("[*]"), out);
	}
}
