// Stand-in for JCraft's Attacks.
package net.arna.jcraft.api;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehavior;
import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class Attacks {
	private Attacks() { }

	public static AzCommand createAnimationCommand(String controller, String animation, AzPlayBehavior behavior) {
		return AzCommand.create(controller, animation, behavior);
	}

	public static void damageLogic(Level level, LivingEntity target, AttackData data) {
		if (level.m_5776_() || !target.m_6469_(data.source(), data.damage())) { return; }
		if (data.stun() > 0) { JCraft.stun(target, data.stun(), data.stunType(), data.attacker() instanceof LivingEntity living ? living : null); }
		JUtils.addVelocity(target, data.knockback());
	}

	public static void damageLogic(Level level, LivingEntity target, Vec3 knockback, int stun, int stunType, boolean overrideStun,
								   float damage, boolean lift, int blockstun, DamageSource source, Entity attacker,
								   CommonHitPropertyComponent.HitAnimation hitAnimation) {
		damageLogic(level, target, new AttackData(knockback, stun, stunType, overrideStun, damage, lift, blockstun, source, attacker,
				hitAnimation, null, false, false, false));
	}
}
