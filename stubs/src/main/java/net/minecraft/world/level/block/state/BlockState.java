// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block m_60734_) {
	public boolean m_60713_(Block block) { return m_60734_ == block; }
	/**
	 * Only Blocks.AIR counts; Minecraft also counts cave and void air.
	 */
	public boolean m_60795_() { return m_60734_ == Blocks.AIR; }
	public boolean m_60804_(BlockGetter level, BlockPos pos) { return m_60734_.isSolid(); }
	public boolean m_247087_() { return m_60734_.isReplaceable(); }

	@Override
	public String toString() { return m_60734_.getName(); }
}
