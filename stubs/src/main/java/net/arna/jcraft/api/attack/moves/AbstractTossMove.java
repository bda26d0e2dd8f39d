// Stand-in for JCraft's AbstractTossMove.
package net.arna.jcraft.api.attack.moves;

import java.util.Set;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.common.entity.projectile.ItemTossProjectile;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractTossMove<M extends AbstractTossMove<M, A>, A extends IAttacker<? extends A, ?>> extends AbstractMove<M, A> {
	private final float velocityMultiplier;
	private final float spreadMultiplier;

	protected AbstractTossMove(int cooldown, int windup, int duration, float moveDistance, float velocityMultiplier, float spreadMultiplier) {
		super(cooldown, windup, duration, moveDistance);
		this.velocityMultiplier = velocityMultiplier;
		this.spreadMultiplier = spreadMultiplier;
	}

	protected abstract void onTossed(A attacker, LivingEntity user, Entity thrown);

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		LivingEntity base = attacker.getBaseEntity();
		ItemTossProjectile thrown = new ItemTossProjectile(base.m_9236_(), base, ItemStack.f_41583_);
		thrown.m_146884_(base.m_146892_());
		thrown.m_37251_(user, user.m_146909_(), user.m_146908_(), 0f, velocityMultiplier * 20f, spreadMultiplier);
		base.m_9236_().m_7967_(thrown);
		onTossed(attacker, user, thrown);
		return Set.of();
	}

	public float getVelocityMultiplier() { return velocityMultiplier; }
	public float getSpreadMultiplier() { return spreadMultiplier; }

	public abstract static class Type<M extends AbstractTossMove<M, ?>> extends AbstractMove.Type<M> {
		protected RecordCodecBuilder<M, Float> velocityMultiplier() {
			return Codec.FLOAT.fieldOf("velocity_multiplier").forGetter(AbstractTossMove::getVelocityMultiplier);
		}

		protected RecordCodecBuilder<M, Float> spreadMultiplier() {
			return Codec.FLOAT.fieldOf("spread_multiplier").forGetter(AbstractTossMove::getSpreadMultiplier);
		}
	}
}
