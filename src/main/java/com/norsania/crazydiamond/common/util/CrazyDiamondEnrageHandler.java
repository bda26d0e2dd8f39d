/*
 * Adjusts an attack's knockback, uppercut launch and damage when the Crazy Diamond stand behind it
 * is enraged, and otherwise returns the input unchanged. The two vector hooks match only when the
 * attacker itself is a CrazyDiamondEntity. The damage hook instead resolves the stand from the
 * damage source's entities.
 */
package com.norsania.crazydiamond.common.util;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.stand.StandEntity;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class CrazyDiamondEnrageHandler {
	private CrazyDiamondEnrageHandler() {}

	public static Vec3 modifyAttackKnockback(IAttacker<?, ?> attacker, Vec3 knockback) {
		CrazyDiamondEntity crazyDiamond = getCrazyDiamond(attacker);
		if (crazyDiamond != null && crazyDiamond.isEnraged()) {
			return knockback.m_82490_(CrazyDiamondEntity.ENRAGED_KNOCKBACK_MULTIPLIER);
		}
		return knockback;
	}

	public static Vec3 modifyUppercutLaunch(IAttacker<?, ?> attacker, Vec3 launch) {
		CrazyDiamondEntity crazyDiamond = getCrazyDiamond(attacker);
		if (crazyDiamond != null && crazyDiamond.isEnraged()) {
			return launch.m_82490_(CrazyDiamondEntity.ENRAGED_UPPERCUT_STRENGTH_MULTIPLIER);
		}
		return launch;
	}

	public static float modifyOutgoingDamage(DamageSource source, float amount) {
		CrazyDiamondEntity crazyDiamond = getCrazyDiamond(source);
		// Zero or negative damage gets no bonus, so a hit dealing 0.0 stays 0.0 while a 4.0 hit
		// becomes 4.0 plus the bonus.
		if (crazyDiamond != null && crazyDiamond.isEnraged() && amount > 0f) {
			return amount + CrazyDiamondEntity.ENRAGED_DAMAGE_BONUS;
		}
		return amount;
	}

	private static CrazyDiamondEntity getCrazyDiamond(IAttacker<?, ?> attacker) {
		return attacker instanceof CrazyDiamondEntity crazyDiamond ? crazyDiamond : null;
	}

	private static CrazyDiamondEntity getCrazyDiamond(DamageSource source) {
		if (source == null) {
			return null;
		}

		// The source's first entity is checked before the second, so if both resolve to a Crazy
		// Diamond the first wins; a null source yields null.
		CrazyDiamondEntity crazyDiamond = getCrazyDiamond(source.m_7639_());
		if (crazyDiamond != null) {
			return crazyDiamond;
		}

		return getCrazyDiamond(source.m_7640_());
	}

	private static CrazyDiamondEntity getCrazyDiamond(Entity entity) {
		if (entity instanceof CrazyDiamondEntity crazyDiamond) {
			return crazyDiamond;
		}
		// A living entity that is not the stand itself is looked up through JUtils.getStand; any
		// other entity yields null.
		if (entity instanceof LivingEntity living) {
			StandEntity<?, ?> stand = JUtils.getStand(living);
			return stand instanceof CrazyDiamondEntity crazyDiamond ? crazyDiamond : null;
		}
		return null;
	}
}
