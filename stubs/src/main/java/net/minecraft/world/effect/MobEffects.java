// Stand-in for Minecraft 1.20.1's MobEffects.
package net.minecraft.world.effect;

public final class MobEffects {
	public static final MobEffect f_19610_ = new MobEffect("blindness");

	private MobEffects() { }
}
