/*
 * Scales damage an entity takes by a timed multiplier kept in a static concurrent map keyed by
 * UUID; apply stores or replaces it, and modifyDamage reads it, dropping stale entries only when
 * it reads them.
 */
package com.norsania.crazydiamond.common.util;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.LivingEntity;

public final class CrazyDiamondDamageDebuffHandler {
	private static final Map<UUID, Debuff> DEBUFFS = new ConcurrentHashMap<>();

	private CrazyDiamondDamageDebuffHandler() {
	}

	public static void init() {
	}

	public static void apply(LivingEntity target, float multiplier, int durationTicks) {
		if (target.m_9236_().m_5776_()) {
			return;
		}
		DEBUFFS.put(target.m_20148_(), new Debuff(multiplier, target.m_9236_().m_46467_() + durationTicks));
	}

	public static float modifyDamage(LivingEntity entity, float amount) {
		if (entity == null || entity.m_9236_().m_5776_() || amount <= 0f) {
			return amount;
		}

		UUID id = entity.m_20148_();
		Debuff debuff = DEBUFFS.get(id);
		if (debuff == null) {
			return amount;
		}
		// The strict comparison keeps the debuff active through its expiry tick: applied at 100
		// for 20 ticks, it still scales damage at 120 and is dropped at 121.
		if (entity.m_9236_().m_46467_() > debuff.expiresAt()) {
			DEBUFFS.remove(id);
			return amount;
		}
		return amount * debuff.multiplier();
	}

	private record Debuff(float multiplier, long expiresAt) {
	}
}
