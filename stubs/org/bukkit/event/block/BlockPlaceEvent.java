// Stand-in for the Bukkit 1.8 API (stubs/).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockPlaceEvent extends Event implements Cancellable {
	private final Block placed;
	private final BlockState replaced;
	private final Player player;
	private boolean cancelled;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	/**
	 * Unlike Bukkit's, this constructor takes no placed-against block, item in hand or canBuild.
	 */
	public BlockPlaceEvent(Block placed, BlockState replaced, Player player) {
		this.placed = placed;
		this.replaced = replaced;
		this.player = player;
	}

	public Block getBlock() {
		return placed;
	}

	public BlockState getBlockReplacedState() {
		return replaced;
	}

	public Player getPlayer() {
		return player;
	}
}
