// Stand-in for the Bukkit 1.8 API (stubs/): finds @EventHandler methods and calls them in registration order.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			Class<?>[] params = method.getParameterTypes();
			if (method.isAnnotationPresent(EventHandler.class) && params.length == 1 && Event.class.isAssignableFrom(params[0])) {
				method.setAccessible(true);
				handlers.add(new Object[] { plugin, listener, method });
			}
		}
	}

	/** A disabled plug-in's handlers are skipped; one that throws is logged and the others still run. */
	public void callEvent(Event event) {
		for (Object[] h : new ArrayList<Object[]>(handlers)) {
			Plugin plugin = (Plugin) h[0];
			Method method = (Method) h[2];
			if (!plugin.isEnabled() || !method.getParameterTypes()[0].isInstance(event)) {
				continue;
			}
			try {
				method.invoke(h[1], event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Throwable cause = e.getCause() == null ? e : e.getCause();
				Bukkit.getServer().out.println("[Server] Could not pass event " + event.getClass().getSimpleName() + " to "
						+ plugin.getName() + ": " + cause);
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugins.add(plugin);
		plugin.setEnabled(true);
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.setEnabled(false);
		}
	}
}
