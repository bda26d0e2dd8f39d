// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements BlockGetter {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<LevelEvent> levelEvents = new ArrayList<>();
	private final DamageSources damageSources = new DamageSources();
	private long gameTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide) {
		this.dimension = dimension;
		this.clientSide = clientSide;
	}

	public boolean m_5776_() { return clientSide; }
	public ResourceKey<Level> m_46472_() { return dimension; }
	public long m_46467_() { return gameTime; }
	public DamageSources m_269111_() { return damageSources; }
	/**
	 * Fixed for every dimension here, where Minecraft reads build height from the dimension type.
	 */
	public int m_141937_() { return -64; }
	public int m_151558_() { return 320; }

	@Override
	public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

	public boolean m_46597_(BlockPos pos, BlockState state) {
		if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_()) { return false; }
		blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_().hasBlockEntity()) { blockEntities.put(pos, new BlockEntity(pos, state)); }
		return true;
	}

	public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

	/**
	 * dropBlock and breaker are ignored, so nothing drops, unlike Minecraft, which spawns drops
	 * when dropBlock is true.
	 */
	public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity breaker) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) { return false; }
		m_5898_(null, 2001, pos, Block.m_49956_(state));
		return m_46597_(pos, Blocks.AIR.m_49966_());
	}

	public void m_5898_(Player player, int type, BlockPos pos, int data) { levelEvents.add(new LevelEvent(type, pos, data)); }
	public List<LevelEvent> levelEvents() { return levelEvents; }

	public boolean m_7967_(Entity entity) {
		entities.put(entity.m_19879_(), entity);
		return true;
	}

	public Entity m_6815_(int id) { return entities.get(id); }
	public List<Entity> getAllEntities() { return new ArrayList<>(entities.values()); }

	/**
	 * Spectators are not filtered out here, unlike Minecraft's two-argument form, which excludes
	 * them.
	 */
	public List<Entity> m_45933_(Entity except, AABB box) {
		return entities.values().stream().filter(e -> e != except && !e.m_213877_() && e.m_20191_().intersects(box)).toList();
	}

	public void tick() {
		gameTime++;
		for (Entity entity : getAllEntities()) {
			if (!entity.m_213877_()) { entity.m_8119_(); }
		}
		entities.values().removeIf(Entity::m_213877_);
	}

	public record LevelEvent(int type, BlockPos pos, int data) {
	}
}
