// Stand-in for JCraft's JUtils.
package net.arna.jcraft.common.util;

import java.util.function.Predicate;

import net.arna.jcraft.api.stand.StandEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class JUtils {
	private JUtils() { }

	public static StandEntity<?, ?> getStand(LivingEntity user) {
		for (Entity entity : user.m_9236_().getAllEntities()) {
			if (entity instanceof StandEntity<?, ?> stand && stand.getUser() == user && !stand.m_213877_()) { return stand; }
		}
		return null;
	}

	public static LivingEntity getUserIfStand(LivingEntity entity) {
		return entity instanceof StandEntity<?, ?> stand && stand.hasUser() ? stand.getUserOrThrow() : entity;
	}

	public static void setVelocity(Entity entity, double x, double y, double z) {
		entity.m_20256_(new Vec3(x, y, z));
		entity.f_19812_ = true;
	}

	public static void addVelocity(Entity entity, Vec3 velocity) {
		entity.m_20256_(entity.m_20184_().m_82549_(velocity));
		entity.f_19812_ = true;
	}

	public static boolean mayAlter(Level level, LivingEntity owner, BlockPos pos, Predicate<BlockState> predicate) {
		return predicate.test(level.m_8055_(pos));
	}
}
