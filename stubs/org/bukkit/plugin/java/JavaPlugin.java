// Stand-in for the Bukkit 1.8 API (stubs/): a plug-in's config, commands and logger, set up before its own fields are.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private final String name;
	private final File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Logger logger;
	private FileConfiguration config;
	private boolean enabled;

	/** As on a server, the loader hands over the description and data folder before the subclass's fields are set. */
	protected JavaPlugin() {
		PluginClassLoader loader = PluginClassLoader.loading;
		name = String.valueOf(loader.description.get("name"));
		dataFolder = new File(loader.pluginsFolder, name);
		Object declared = loader.description.get("commands");
		if (declared instanceof Map) {
			for (Object command : ((Map<?, ?>) declared).keySet()) {
				commands.put(String.valueOf(command), new PluginCommand());
			}
		}
		logger = Logger.getLogger("plugin." + name + "." + System.identityHashCode(this));
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				Bukkit.getServer().out.println("[" + name + "] " + record.getLevel() + ": " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	@Override
	public String getName() {
		return name;
	}

	public Logger getLogger() {
		return logger;
	}

	/** plugins/NAME/config.yml, with the bundled config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			FileConfiguration defaults = new FileConfiguration();
			try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
				if (bundled != null) {
					defaults.load(bundled);
				}
				File file = new File(dataFolder, "config.yml");
				if (file.exists()) {
					config.load(file);
				}
			} catch (IOException e) {
				logger.severe("Cannot load config.yml: " + e);
			}
			config.setDefaults(defaults);
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

	/** Like the server, the flag changes before onEnable or onDisable runs. */
	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
