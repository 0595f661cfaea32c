// Stand-in for the Bukkit 1.8 API (stubs/): entries are keyed by their text, so equal texts share one row.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Objective {
	private String displayName;
	private DisplaySlot slot;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

	Objective(String name) {
		this.displayName = name;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		this.slot = slot;
	}

	public DisplaySlot getDisplaySlot() {
		return slot;
	}

	public Score getScore(String entry) {
		return new Score(this, entry);
	}

	/** Entry texts from the highest score down, as the sidebar shows them. */
	public List<String> getEntries() {
		List<String> entries = new ArrayList<String>(scores.keySet());
		entries.sort((a, b) -> scores.get(b) - scores.get(a));
		return entries;
	}
}
