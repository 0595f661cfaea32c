package me.mimetro.Cores.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import me.mimetro.Cores.Main;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Holds the one database connection for the stats. The settings live in the plugin config under
 * Cores.MySQL.
 */
public class MySQL {

	public static String host;
	public static int port;
	public static String database;
	public static String username;
	public static String password;
	public static Connection con;

	/**
	 * Writes the default connection settings to config.yml. Values an admin already set are kept.
	 */
	public static void setStandardMySQL() {
		FileConfiguration cfg = Main.getInstance().getConfig();
		cfg.addDefault("Cores.MySQL.Host", "localhost");
		cfg.addDefault("Cores.MySQL.Port", 3306);
		cfg.addDefault("Cores.MySQL.Database", "cores");
		cfg.addDefault("Cores.MySQL.User", "cores");
		cfg.addDefault("Cores.MySQL.Password", "cores");
		cfg.options().copyDefaults(true);
		Main.getInstance().saveConfig();
	}

	public static void readMySQL() {
		FileConfiguration cfg = Main.getInstance().getConfig();
		host = cfg.getString("Cores.MySQL.Host");
		port = cfg.getInt("Cores.MySQL.Port");
		database = cfg.getString("Cores.MySQL.Database");
		username = cfg.getString("Cores.MySQL.User");
		password = cfg.getString("Cores.MySQL.Password");
	}

	public static void connect() {
		try {
			con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
			Main.getInstance().getLogger().info("[MySQL] Verbindung aufgebaut!");
		} catch (SQLException e) {
			Main.getInstance().getLogger().warning("[MySQL] Keine Verbindung: " + e.getMessage());
		}
	}

	/**
	 * Does nothing when no connection is open, so onEnable can call it before connect.
	 */
	public static void close() {
		if (con != null) {
			try {
				con.close();
				Main.getInstance().getLogger().info("[MySQL] Verbindung geschlossen!");
			} catch (SQLException e) {
				Main.getInstance().getLogger().warning("[MySQL] Fehler beim Schließen: " + e.getMessage());
			}
			con = null;
		}
	}

	public static void createTable() {
		try (PreparedStatement ps = prepare("CREATE TABLE IF NOT EXISTS Stats (UUID VARCHAR(36) PRIMARY KEY, KILLS INT NOT NULL DEFAULT 0, "
				+ "DEATHS INT NOT NULL DEFAULT 0, WINS INT NOT NULL DEFAULT 0, LOSES INT NOT NULL DEFAULT 0)")) {
			ps.executeUpdate();
		} catch (SQLException e) {
			Main.getInstance().getLogger().warning("[MySQL] Tabelle nicht erstellt: " + e.getMessage());
		}
	}

	/**
	 * A statement with the values bound to its ? placeholders in order.
	 */
	public static PreparedStatement prepare(String sql, Object... values) throws SQLException {
		if (con == null) {
			throw new SQLException("Keine Verbindung zur Datenbank");
		}
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			ps.setObject(i + 1, values[i]);
		}
		return ps;
	}
}
