// Stand-in for Minecraft 1.20.1's Blocks.
package net.minecraft.world.level.block;

import java.util.Map;

public final class Blocks {
	public static final Block AIR = new Block("air", 0f, false, true, false);
	public static final Block f_50069_ = new Block("stone", 1.5f, true, false, false);
	public static final Block f_50080_ = new Block("obsidian", 50f, true, false, false);
	public static final Block DIRT = new Block("dirt", 0.5f, true, false, false);
	public static final Block BEDROCK = new Block("bedrock", -1f, true, false, false);
	public static final Block GRASS = new Block("grass", 0f, false, true, false);
	public static final Block CHEST = new Block("chest", 2.5f, false, false, true);
	/**
	 * Minecraft's Blocks has no such name map; names resolve there through the block registry.
	 */
	public static final Map<String, Block> BY_NAME = Map.of("air", AIR, "stone", f_50069_, "obsidian", f_50080_,
			"dirt", DIRT, "bedrock", BEDROCK, "grass", GRASS, "chest", CHEST);

	private Blocks() { }
}
