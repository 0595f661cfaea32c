// Stand-in for a Minecraft server (stubs/): a console host that loads the plug-in as a server does and turns
// typed lines into player actions, printing what the players would see.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

import com.nametagedit.plugin.NametagEdit;

/**
 * Stands in for a Minecraft server: the constructor builds a Server that prints to the given
 * stream, finds the plug-in next to plugin.yml on the class path, loads it with its data under
 * folder/plugins, and enables it. execute then turns each typed verb into the matching Bukkit
 * event or call and prints the outcome. Unlike a real server, nothing happens between lines. Time
 * passes only when wait runs the scheduler 20 ticks per second, stopping early once a task shuts
 * the server down. A death is followed by an immediate respawn.
 */
public class Console {
	static final String USAGE = "join NAME | quit NAME | op NAME | cmd NAME LINE | chat NAME TEXT | move NAME X Y Z [WORLD] | break NAME X Y Z"
			+ " | place NAME X Y Z MATERIAL | use NAME [X Y Z] | click NAME SLOT | kill NAME [KILLER] | drop X Y Z MATERIAL"
			+ " | items | ping | wait SECONDS | show NAME | block X Y Z | stop";
	private final PrintStream out;
	private final Server server;
	private final World world;
	private final JavaPlugin plugin;

	/** Starts a server in folder (its plug-in data goes to folder/plugins) and enables the plug-in found beside this class. */
	public Console(File folder, PrintStream out) throws Exception {
		this.out = out;
		server = new Server(out);
		world = Bukkit.getWorld("world");
		String yml = Console.class.getClassLoader().getResource("plugin.yml").toString();
		String location = yml.substring(0, yml.length() - "plugin.yml".length());
		if (location.startsWith("jar:")) {
			location = location.substring(4, location.length() - 2);
		}
		plugin = new PluginClassLoader(new URL(location), new File(folder, "plugins")).load();
		server.getPluginManager().enablePlugin(plugin);
		out.println("[Server] " + plugin.getName() + " enabled");
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		Console console = new Console(new File(args.length > 0 ? args[0] : "run"), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		boolean echo = System.console() == null;
		for (String line; (line = in.readLine()) != null;) {
			if (echo) {
				out.println("> " + line);
			}
			console.execute(line);
		}
		Bukkit.shutdown();
	}

	/** Runs one console line. After stop, only block and items still answer. */
	public void execute(String line) {
		String[] a = line.trim().split(" +");
		String verb = a[0];
		if (verb.isEmpty() || verb.startsWith("#")) {
			return;
		}
		if (!server.isRunning() && !verb.equals("block") && !verb.equals("items")) {
			out.println("[Server] stopped");
			return;
		}
		try {
			switch (verb) {
			case "join": server.join(a[1]); break;
			case "quit": server.quit(player(a[1]), null); break;
			case "op": player(a[1]).setOp(true); out.println("[Server] " + a[1] + " is an operator"); break;
			case "cmd": command(player(a[1]), rest(line, 2).replaceFirst("^/", "")); break;
			case "chat": chat(player(a[1]), rest(line, 2)); break;
			case "move": move(player(a[1]), new Location(a.length > 5 ? Bukkit.getWorld(a[5]) : world, num(a[2]), num(a[3]), num(a[4]))); break;
			case "break": breakBlock(player(a[1]), block(a, 2)); break;
			case "place": place(player(a[1]), block(a, 2), material(a[5])); break;
			case "use": use(player(a[1]), a.length > 4 ? block(a, 2) : null); break;
			case "click": click(player(a[1]), Integer.parseInt(a[2])); break;
			case "kill": kill(player(a[1]), a.length > 2 ? player(a[2]) : null); break;
			case "drop": world.dropItem(new Location(world, num(a[1]), num(a[2]), num(a[3])), new ItemStack(material(a[4]))); break;
			case "items": items(); break;
			case "ping": ping(); break;
			case "wait": for (int t = 0; t < num(a[1]) * 20 && server.isRunning(); t++) { server.getScheduler().tick(); } break;
			case "show": show(player(a[1])); break;
			case "block": Block b = block(a, 1); out.println("[World] " + b.getX() + " " + b.getY() + " " + b.getZ() + ": " + b.getType() + ":" + b.getData()); break;
			case "stop": Bukkit.shutdown(); break;
			default: out.println("[Server] unknown verb; the verbs: " + USAGE);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			out.println("[Server] the verbs: " + USAGE);
		} catch (RuntimeException e) {
			out.println("[Server] " + (e instanceof IllegalArgumentException ? e.getMessage() : e));
		}
	}

	private Player player(String name) {
		Player p = server.getPlayerExact(name);
		if (p == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return p;
	}

	private static String rest(String line, int words) {
		return line.trim().split(" +", words + 1)[words];
	}

	private static double num(String s) {
		return Double.parseDouble(s);
	}

	private Block block(String[] a, int from) {
		return world.getBlockAt((int) Math.floor(num(a[from])), (int) Math.floor(num(a[from + 1])), (int) Math.floor(num(a[from + 2])));
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}

	private boolean call(Event e) {
		server.getPluginManager().callEvent(e);
		return !(e instanceof Cancellable) || !((Cancellable) e).isCancelled();
	}

	private void command(Player p, String line) {
		String[] words = line.split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if (command == null) {
			p.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(p, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void chat(Player p, String message) {
		PlayerChatEvent e = new PlayerChatEvent(p, message);
		if (call(e)) {
			server.broadcastMessage(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
		}
	}

	/** As on a server, the player already stands at the new place while PlayerMoveEvent runs; a cancelled move puts the player back. */
	private void move(Player p, Location to) {
		Location from = p.getLocation();
		p.teleport(new Location(to.getWorld(), to.getX(), to.getY(), to.getZ(), from.getYaw(), from.getPitch()));
		if (!call(new PlayerMoveEvent(p))) {
			p.teleport(from);
			out.println("[World] " + p.getName() + " is held back at " + from);
		}
	}

	/** A break that goes through turns the block to air and drops what it is made of then, as on a server. */
	private void breakBlock(Player p, Block b) {
		if (b.getType() == Material.AIR) {
			out.println("[World] nothing to break there");
			return;
		}
		if (call(new BlockBreakEvent(b, p))) {
			for (ItemStack drop : b.getDrops()) {
				world.dropItem(b.getLocation(), drop);
			}
			b.setType(Material.AIR);
		}
		out.println("[World] " + b.getX() + " " + b.getY() + " " + b.getZ() + " is " + b.getType());
	}

	/** The placed block is already in the world while BlockPlaceEvent runs; a cancelled place puts the old block back. */
	private void place(Player p, Block b, Material type) {
		if (!type.isBlock()) {
			throw new IllegalArgumentException(type + " is not a block");
		}
		BlockState replaced = b.getState();
		b.setType(type);
		if (!call(new BlockPlaceEvent(b, replaced, p))) {
			replaced.update(true);
		}
		out.println("[World] " + b.getX() + " " + b.getY() + " " + b.getZ() + " is " + b.getType());
	}

	private void use(Player p, Block clicked) {
		Action action = clicked == null ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK;
		if (call(new PlayerInteractEvent(p, action, clicked)) && clicked != null && clicked.getType() == Material.BEACON) {
			p.sendMessage("opens the beacon window");
		}
	}

	/** A click that is not cancelled takes the item out of the inventory. */
	private void click(Player p, int slot) {
		Inventory inventory = p.getOpenInventory();
		if (call(new InventoryClickEvent(p, inventory, slot)) && inventory.getItem(slot) != null) {
			p.sendMessage("takes " + inventory.getItem(slot) + " out of " + inventory.getName());
			inventory.setItem(slot, null);
		}
	}

	/** Death drops the inventory (what the handlers leave in the drops), then the player respawns at once. */
	private void kill(Player p, Player killer) {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null) {
				drops.add(item);
			}
		}
		for (ItemStack item : p.getInventory().getArmorContents()) {
			if (item != null && item.getType() != Material.AIR) {
				drops.add(item);
			}
		}
		p.getInventory().clear();
		p.getInventory().setArmorContents(new ItemStack[4]);
		p.setKiller(killer);
		PlayerDeathEvent death = new PlayerDeathEvent(p, drops, p.getName() + (killer == null ? " died" : " was slain by " + killer.getName()));
		call(death);
		server.announce(death.getDeathMessage());
		for (ItemStack item : drops) {
			world.dropItem(p.getLocation(), item);
		}
		p.setKiller(null);
		p.setHealth(p.getMaxHealth());
		p.setFoodLevel(20);
		PlayerRespawnEvent respawn = new PlayerRespawnEvent(p, world.getSpawnLocation());
		call(respawn);
		p.teleport(respawn.getRespawnLocation());
		out.println("[World] " + p.getName() + " respawns at " + p.getLocation());
	}

	private void items() {
		for (Entity e : world.getEntities()) {
			if (e instanceof Item) {
				out.println("[World] " + ((Item) e).getItemStack() + " lies at " + e.getLocation());
			}
		}
	}

	private void ping() {
		ServerListPingEvent e = new ServerListPingEvent("A Minecraft Server");
		call(e);
		out.println("[Server list] " + e.getMotd() + " (" + Bukkit.getOnlinePlayers().size() + " online)");
	}

	private void show(Player p) {
		out.println("[Show] " + p.getName() + ": " + p.getGameMode() + " at " + p.getLocation() + ", health " + p.getHealth() + "/"
				+ p.getMaxHealth() + ", food " + p.getFoodLevel() + ", level " + p.getLevel() + (p.isOp() ? ", operator" : ""));
		out.println("  name tag " + NametagEdit.getApi().getNametag(p) + ", tab list " + p.getPlayerListName());
		out.println("  tab header " + p.getPlayerListHeader().replace("\n", "\\n") + ", footer " + p.getPlayerListFooter().replace("\n", "\\n"));
		out.println("  last title " + p.getTitle() + ", action bar " + p.getActionBar());
		for (PotionEffect effect : p.getActivePotionEffects()) {
			out.println("  effect " + effect);
		}
		print("slot", p.getInventory());
		String[] armor = { "helmet", "chestplate", "leggings", "boots" };
		for (int i = 0; i < 4; i++) {
			ItemStack item = p.getInventory().getArmorContents()[i];
			if (item != null && item.getType() != Material.AIR) {
				out.println("  " + armor[i] + " " + item);
			}
		}
		if (p.getOpenInventory() != p.getInventory()) {
			out.println("  open inventory " + p.getOpenInventory().getName());
			print("  slot", p.getOpenInventory());
		}
		Objective sidebar = p.getScoreboard() == null ? null : p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out.println("  sidebar " + sidebar.getDisplayName());
			for (String entry : sidebar.getEntries()) {
				out.println("    " + entry);
			}
		}
	}

	private void print(String label, Inventory inventory) {
		for (int i = 0; i < inventory.getSize(); i++) {
			if (inventory.getItem(i) != null) {
				out.println("  " + label + " " + i + ": " + inventory.getItem(i));
			}
		}
	}
}
