/*
 * Drives a server-side recall dash toward a target and arms a one-time halving of fall damage for
 * 400 ticks. startRecallDash fills two static concurrent maps keyed by UUID; tickRecallDash must
 * run each tick to reapply velocity until arrival, timeout or m_6084_ turns false;
 * modifyFallDamage uses the second map.
 */
package com.norsania.crazydiamond.common.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class CrazyDiamondRecallHandler {
	private static final double ARRIVAL_DISTANCE = 1.0;
	private static final double MIN_RECALL_SPEED = 1.75;
	private static final double MAX_RECALL_SPEED = 6.0;
	private static final double RECALL_SPEED_DISTANCE_DIVISOR = 6.0;
	private static final int MIN_RECALL_TICKS = 10;
	private static final int MAX_RECALL_TICKS = 40;
	private static final int FALL_REDUCTION_TICKS = 400;

	private static final Map<UUID, RecallDash> RECALL_DASHES = new ConcurrentHashMap<>();
	private static final Map<UUID, Long> FALL_REDUCTION_UNTIL = new ConcurrentHashMap<>();

	private CrazyDiamondRecallHandler() {
	}

	public static void startRecallDash(LivingEntity entity, Vec3 target) {
		if (entity.m_9236_().m_5776_()) {
			return;
		}

		Vec3 origin = recallOrigin(entity);
		double distance = target.m_82554_(origin);
		long now = entity.m_9236_().m_46467_();
		// The duration is half the distance rounded up, clamped to 10..40 ticks: 7 blocks gives 4,
		// raised to 10; 50 gives 25; 100 gives 50, capped at 40.
		int duration = Math.max(MIN_RECALL_TICKS, Math.min(MAX_RECALL_TICKS, (int) Math.ceil(distance / 2.0)));
		RECALL_DASHES.put(entity.m_20148_(), new RecallDash(target, now + duration));
		// The fall reduction is armed at launch rather than on arrival, so it lasts 400 ticks from
		// the start even if the dash ends early.
		FALL_REDUCTION_UNTIL.put(entity.m_20148_(), now + FALL_REDUCTION_TICKS);
	}

	public static void tickRecallDash(LivingEntity entity) {
		if (entity.m_9236_().m_5776_()) {
			return;
		}

		UUID id = entity.m_20148_();
		RecallDash dash = RECALL_DASHES.get(id);
		if (dash == null) {
			return;
		}
		if (!entity.m_6084_() || entity.m_9236_().m_46467_() > dash.expiresAt()) {
			RECALL_DASHES.remove(id);
			return;
		}

		Vec3 origin = recallOrigin(entity);
		Vec3 toTarget = dash.target().m_82546_(origin);
		double distance = toTarget.m_82553_();
		if (distance <= ARRIVAL_DISTANCE) {
			RECALL_DASHES.remove(id);
			return;
		}

		// Speed is distance/6 clamped to 1.75..6, but never more than the remaining distance: 30
		// away moves 5 per tick, while 1.5 away moves 1.5 instead of overshooting at 1.75.
		double speed = Math.min(distance, Math.min(MAX_RECALL_SPEED, Math.max(MIN_RECALL_SPEED, distance / RECALL_SPEED_DISTANCE_DIVISOR)));
		Vec3 velocity = toTarget.m_82541_().m_82490_(speed);
		JUtils.setVelocity(entity, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
		entity.f_19812_ = true;
	}

	public static float modifyFallDamage(LivingEntity entity, DamageSource source, float amount) {
		// Sources that do not match DamageTypes.f_268671_ pass through unchanged and leave the
		// reduction armed.
		if (entity == null || source == null || amount <= 0f || !source.m_276093_(DamageTypes.f_268671_)) {
			return amount;
		}

		UUID id = entity.m_20148_();
		Long expiresAt = FALL_REDUCTION_UNTIL.get(id);
		if (expiresAt == null) {
			return amount;
		}
		if (entity.m_9236_().m_46467_() > expiresAt) {
			FALL_REDUCTION_UNTIL.remove(id);
			return amount;
		}

		// The reduction is consumed by the first fall after a recall
		FALL_REDUCTION_UNTIL.remove(id);
		return amount * 0.5f;
	}

	private static Vec3 recallOrigin(LivingEntity entity) {
		// Raises the position by half of m_20206_, so start, distance and arrival are all measured
		// from the same point.
		return entity.m_20182_().m_82520_(0.0, entity.m_20206_() * 0.5, 0.0);
	}

	private record RecallDash(Vec3 target, long expiresAt) {
	}
}
