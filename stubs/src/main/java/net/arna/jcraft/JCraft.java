// Stand-in for JCraft's JCraft class.
package net.arna.jcraft;

import net.arna.jcraft.api.stand.StandEntity;
import net.arna.jcraft.api.stand.StandType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public final class JCraft {
	public static final String MOD_ID = "jcraft";
	public static final MobEffect DAZED = new MobEffect("jcraft:dazed");

	private JCraft() { }
	public static ResourceLocation id(String path) { return new ResourceLocation(MOD_ID, path); }

	public static void stun(LivingEntity target, int duration, int type, LivingEntity attacker) {
		target.m_7292_(new MobEffectInstance(DAZED, duration, type, false, false));
	}

	public static StandEntity<?, ?> summon(LivingEntity user, StandType type) {
		StandEntity<?, ?> stand = type.getEntityType().m_20615_(user.m_9236_());
		stand.setUser(user);
		user.m_9236_().m_7967_(stand);
		stand.playSummonAnimation();
		return stand;
	}
}
