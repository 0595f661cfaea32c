package me.mimetro.Cores.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import me.mimetro.Cores.Main;

/**
 * Reads and adds to a player's stats by UUID string. A player without a row has 0 everywhere, and
 * the first add creates the row.
 */
public class StatsAPI {

	public static int getKills(String uuid) {
		return get(uuid, "KILLS");
	}

	public static int getDeaths(String uuid) {
		return get(uuid, "DEATHS");
	}

	public static int getWins(String uuid) {
		return get(uuid, "WINS");
	}

	public static int getLoses(String uuid) {
		return get(uuid, "LOSES");
	}

	public static void addKills(String uuid, int kills) {
		add(uuid, "KILLS", kills);
	}

	public static void addDeaths(String uuid, int deaths) {
		add(uuid, "DEATHS", deaths);
	}

	public static void addWin(String uuid, int wins) {
		add(uuid, "WINS", wins);
	}

	public static void addLose(String uuid, int loses) {
		add(uuid, "LOSES", loses);
	}

	// The column names are fixed above; only the values go in as parameters.
	private static int get(String uuid, String column) {
		try (PreparedStatement ps = MySQL.prepare("SELECT " + column + " FROM Stats WHERE UUID = ?", uuid);
				ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getInt(column) : 0;
		} catch (SQLException e) {
			Main.getInstance().getLogger().warning("[MySQL] " + e.getMessage());
			return 0;
		}
	}

	private static void add(String uuid, String column, int amount) {
		try (PreparedStatement ps = MySQL.prepare("INSERT INTO Stats (UUID, " + column + ") VALUES (?, ?) ON DUPLICATE KEY UPDATE "
				+ column + " = " + column + " + ?", uuid, amount, amount)) {
			ps.executeUpdate();
		} catch (SQLException e) {
			Main.getInstance().getLogger().warning("[MySQL] " + e.getMessage());
		}
	}
}
