package me.mimetro.Cores;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.Console;

/** A server with the plug-in loaded as the console host loads it, driven by console lines. */
class Round {
	static final String PREFIX = "§8[§6Cores§8] ";
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final Console console;
	final String startup;

	/** config: lines of plugins/Cores/config.yml under Cores:, written before the server starts. */
	Round(File folder, String... config) throws Exception {
		if (config.length > 0) {
			File file = new File(folder, "plugins/Cores/config.yml");
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), ("Cores:\n  " + String.join("\n  ", config) + "\n").getBytes(StandardCharsets.UTF_8));
		}
		console = new Console(folder, new PrintStream(bytes, true, "UTF-8"));
		startup = run();
	}

	/** Runs the lines and returns what they printed. */
	String run(String... lines) {
		for (String line : lines) {
			console.execute(line);
		}
		String out = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
		bytes.reset();
		return out;
	}

	/** blue (an operator, joining first) sets up the map; red joins, then the lobby lines run and the countdown runs out. */
	String play(String blue, String red, String... lobby) {
		String setup = "join {b}|op {b}|move {b} 0 64 0|cmd {b} set Lobby|move {b} 0 80 0|cmd {b} set Spec|move {b} 20 64 0|cmd {b} set BlueSpawn"
				+ "|move {b} 25 64 0|cmd {b} set BlueCore1|move {b} 25 64 5|cmd {b} set BlueCore2|move {b} 25 64 -5|cmd {b} set BlueCore3"
				+ "|move {b} -20 64 0|cmd {b} set RedSpawn|move {b} -25 64 0|cmd {b} set RedCore1|move {b} -25 64 5|cmd {b} set RedCore2"
				+ "|move {b} -25 64 -5|cmd {b} set RedCore3|join {r}|" + String.join("|", lobby) + "|wait 31";
		return run(setup.replace("{b}", blue).replace("{r}", red).split("\\|"));
	}

	/** A name no earlier run stored stats for. */
	static String unique(String name) {
		return name + System.nanoTime() % 1000000;
	}

	static void assertShows(String out, String... expected) {
		for (String e : expected) {
			assertTrue(out.contains(e), "expected \"" + e + "\" in:\n" + out);
		}
	}

	static void assertCount(int count, String out, String expected) {
		assertEquals(count, out.split(java.util.regex.Pattern.quote(expected), -1).length - 1, expected + " in:\n" + out);
	}
}
