// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static final List<BlockState> STATES = new ArrayList<>();
	private final String name;
	private final float destroyTime;
	private final boolean solid;
	private final boolean replaceable;
	private final boolean hasBlockEntity;
	private final BlockState defaultState;

	public Block(String name, float destroyTime, boolean solid, boolean replaceable, boolean hasBlockEntity) {
		this.name = name;
		this.destroyTime = destroyTime;
		this.solid = solid;
		this.replaceable = replaceable;
		this.hasBlockEntity = hasBlockEntity;
		defaultState = new BlockState(this);
		STATES.add(defaultState);
	}

	/**
	 * Ids follow block creation order, one state each, not Minecraft's registry-assigned state
	 * ids.
	 */
	public static int m_49956_(BlockState state) { return STATES.indexOf(state); }
	public BlockState m_49966_() { return defaultState; }
	public float m_155943_() { return destroyTime; }
	public boolean isSolid() { return solid; }
	public boolean isReplaceable() { return replaceable; }
	public boolean hasBlockEntity() { return hasBlockEntity; }
	public String getName() { return name; }
}
