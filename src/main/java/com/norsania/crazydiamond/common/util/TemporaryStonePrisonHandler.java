/*
 * Temporarily encases a target in two stone blocks, at its feet and head, and later puts back the
 * blocks they replaced. Each placement goes into one static list shared by all levels, with its
 * original state and an expiry game time. init registers the per-level tick, which restores
 * expired entries for that level, and a server-stopping hook, which restores every remaining
 * entry.
 */
package com.norsania.crazydiamond.common.util;

import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.arna.jcraft.common.util.JUtils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class TemporaryStonePrisonHandler {
	private static final List<PlacedStone> PLACED_STONES = new ArrayList<>();

	private TemporaryStonePrisonHandler() {
	}

	public static void init() {
		TickEvent.SERVER_LEVEL_POST.register(TemporaryStonePrisonHandler::tick);
		LifecycleEvent.SERVER_STOPPING.register(TemporaryStonePrisonHandler::restoreAll);
	}

	public static boolean trap(ServerLevel level, LivingEntity target, int durationTicks, LivingEntity owner) {
		BlockPos feet = selectTrapBase(level, target, owner);
		BlockPos head = feet.m_7494_();

		// If either cell is blocked, nothing is placed and the target stays put; stone particles
		// at its mid-height show the failure.
		if (!canOverwrite(level, owner, feet) || !canOverwrite(level, owner, head)) {
			level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()),
					target.m_20185_(), target.m_20186_() + target.m_20206_() * 0.5, target.m_20189_(), 36,
					0.35, 0.55, 0.35, 0.04);
			return false;
		}

		// Centres the target in the base cell so both stones enclose it, e.g. base x 10 puts it at
		// x 10.5.
		target.m_6021_(feet.m_123341_() + 0.5, feet.m_123342_(), feet.m_123343_() + 0.5);
		target.m_20256_(Vec3.f_82478_);
		target.f_19812_ = true;

		placeTemporaryStone(level, feet, durationTicks);
		placeTemporaryStone(level, head, durationTicks);
		return true;
	}

	private static BlockPos selectTrapBase(ServerLevel level, LivingEntity target, LivingEntity owner) {
		BlockPos base = target.m_20183_();
		if (owner == null) {
			return base;
		}

		// The direction comes from the horizontal offset from owner to target; if it fails the
		// axis check, the target's own cell is kept.
		Direction pushDirection = Direction.m_122366_(target.m_20185_() - owner.m_20185_(), 0.0, target.m_20189_() - owner.m_20189_());
		if (!pushDirection.m_122434_().m_122479_()) {
			return base;
		}

		BlockPos wallCandidate = base.m_121945_(pushDirection);
		boolean solidWall = level.m_8055_(wallCandidate).m_60804_(level, wallCandidate)
				|| level.m_8055_(wallCandidate.m_7494_()).m_60804_(level, wallCandidate.m_7494_());
		// The neighbour cell is used only when it or the cell above is solid and both can be
		// overwritten.
		if (solidWall && canOverwrite(level, owner, wallCandidate) && canOverwrite(level, owner, wallCandidate.m_7494_())) {
			return wallCandidate;
		}

		return base;
	}

	private static boolean canOverwrite(ServerLevel level, LivingEntity owner, BlockPos pos) {
		if (pos.m_123342_() < level.m_141937_() || pos.m_123342_() >= level.m_151558_()) {
			return false;
		}
		// Cells with a block entity are never replaced, since only the block state is saved for
		// restoring.
		if (level.m_7702_(pos) != null) {
			return false;
		}
		return JUtils.mayAlter(level, owner, pos,
				state -> state.m_60795_() || state.m_247087_() || state.m_60734_().m_155943_() >= 0.0f);
	}

	private static void placeTemporaryStone(ServerLevel level, BlockPos pos, int durationTicks) {
		BlockPos savedPos = pos.m_7949_();
		BlockState original = level.m_8055_(savedPos);
		level.m_46597_(savedPos, Blocks.f_50069_.m_49966_());
		// Expiry is the current game time plus the duration, e.g. time 1000 with 60 ticks expires
		// at 1060.
		PLACED_STONES.add(new PlacedStone(level.m_46472_(), savedPos, original,
				level.m_46467_() + durationTicks));
	}

	private static void tick(ServerLevel level) {
		Iterator<PlacedStone> iterator = PLACED_STONES.iterator();
		while (iterator.hasNext()) {
			PlacedStone placed = iterator.next();
			// Each level restores only its own dimension's entries, and only once game time
			// reaches expiresAt.
			if (!placed.dimension().equals(level.m_46472_()) || level.m_46467_() < placed.expiresAt()) {
				continue;
			}

			// Only restore if the stone is still there
			if (level.m_8055_(placed.pos()).m_60713_(Blocks.f_50069_)) {
				level.m_46597_(placed.pos(), placed.originalState());
			}
			// The entry is dropped even when the stone was already changed, leaving that newer
			// block alone.
			iterator.remove();
		}
	}

	// A stopping server keeps no pending restorations: put every original block back before the world is saved
	private static void restoreAll(MinecraftServer server) {
		for (PlacedStone placed : PLACED_STONES) {
			ServerLevel level = server.m_129880_(placed.dimension());
			// Entries whose level cannot be found are skipped but still cleared below.
			if (level != null && level.m_8055_(placed.pos()).m_60713_(Blocks.f_50069_)) {
				level.m_46597_(placed.pos(), placed.originalState());
			}
		}
		PLACED_STONES.clear();
	}

	private record PlacedStone(ResourceKey<Level> dimension, BlockPos pos, BlockState originalState, long expiresAt) {
	}
}
