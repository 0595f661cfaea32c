// Stand-in for the Bukkit 1.8 API (stubs/): a player, keeping what the console's show prints; what the player is sent goes to the server's output.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements HumanEntity, CommandSender {
	private final String name;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int foodLevel = 20, level;
	private float exp;
	private boolean op;
	private String playerListName, header = "", footer = "", title = "", subtitle = "", actionBar = "";
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory openInventory;
	private Scoreboard scoreboard;
	private Player killer;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();

	public Player(String name, Location location) {
		this.name = name;
		this.playerListName = name;
		this.location = location;
	}

	private void show(String what) {
		Bukkit.getServer().out.println("[" + name + "] " + what);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** Offline mode: the UUID comes from the name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Any permission holds exactly when the player is op; on a server, permissions that
		// default to true hold for non-ops too.
		return op;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	@Override
	public EntityType getType() {
		return EntityType.PLAYER;
	}

	@Override
	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** A location without a world (a point never set up) is refused. */
	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			return false;
		}
		location = to.clone();
		return true;
	}

	@Override
	public void remove() {
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		show("sound " + sound);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().quit(this, message);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		this.title = title;
		this.subtitle = subtitle;
		show("title " + title + " / " + subtitle + " (" + fadeIn + "/" + stay + "/" + fadeOut + " ticks)");
	}

	public void sendActionBar(String message) {
		actionBar = message;
		show("action bar " + message);
	}

	public void setPlayerListHeaderFooter(String header, String footer) {
		this.header = header;
		this.footer = footer;
	}

	public String getPlayerListHeader() {
		return header;
	}

	public String getPlayerListFooter() {
		return footer;
	}

	public String getTitle() {
		return title + " / " + subtitle;
	}

	public String getActionBar() {
		return actionBar;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}

	public void setMaxHealth(double maxHealth) {
		// Current health is kept even above the new maximum; Bukkit lowers it to fit.
		this.maxHealth = maxHealth;
	}

	public double getMaxHealth() {
		return maxHealth;
	}

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) {
			throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
		}
		// Zero health only stores 0 here; no death follows.
		this.health = health;
	}

	public double getHealth() {
		return health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** The held item is slot 0; an empty hand is air. */
	public ItemStack getItemInHand() {
		// Always slot 0 here; Bukkit reads the selected hotbar slot.
		ItemStack held = inventory.getItem(0);
		return held == null ? new ItemStack(Material.AIR) : held;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("opens inventory " + inventory.getName());
	}

	public void closeInventory() {
		openInventory = null;
	}

	/** The inventory the player has open, or the player's own. */
	public Inventory getOpenInventory() {
		return openInventory == null ? inventory : openInventory;
	}

	public void setPlayerListName(String name) {
		playerListName = name;
	}

	public String getPlayerListName() {
		return playerListName;
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Always replaces and returns true; Bukkit returns false for a type already active unless
		// forced.
		effects.put(effect.getType(), effect);
		return true;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
