// Stand-in for the Bukkit 1.8 API (stubs/): a snapshot of a block that update() writes back.
package org.bukkit.block;

public class BlockState {
	private final Block block;
	private final int typeId;
	private final byte data;

	public BlockState(Block block) {
		this.block = block;
		this.typeId = block.getTypeId();
		this.data = block.getData();
	}

	public int getTypeId() {
		return typeId;
	}

	public byte getRawData() {
		return data;
	}

	public boolean update(boolean force) {
		block.setTypeId(typeId);
		block.setData(data);
		return true;
	}
}
