// Stand-in for JCraft's AbstractSimpleAttack.
package net.arna.jcraft.api.attack.moves;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.arna.jcraft.api.AttackData;
import net.arna.jcraft.api.Attacks;
import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.arna.jcraft.common.attack.core.data.AttackMoveExtras;
import net.arna.jcraft.common.util.JParticleType;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractSimpleAttack<M extends AbstractSimpleAttack<M, A>, A extends IAttacker<? extends A, ?>> extends AbstractMove<M, A> {
	private final float damage;
	private final int stun;
	private final float hitboxSize;
	private final float knockback;
	private final float offset;
	private final List<Vec3> extraHitBoxes = new ArrayList<>();
	private Supplier<SoundEvent> impactSound;
	private JParticleType hitSpark;
	private boolean launch;
	private int blockStun;

	protected AbstractSimpleAttack(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset) {
		super(cooldown, windup, duration, moveDistance);
		this.damage = damage;
		this.stun = stun;
		this.hitboxSize = hitboxSize;
		this.knockback = knockback;
		this.offset = offset;
	}

	@Override
	public Set<LivingEntity> perform(A attacker, LivingEntity user) {
		LivingEntity base = attacker.getBaseEntity();
		Vec3 forward = Vec3.m_82498_(0f, base.m_146908_());
		Vec3 right = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
		Vec3 center = base.m_20182_().m_82520_(0, base.m_20206_() / 2 + offset, 0).m_82549_(forward.m_82490_(hitboxSize / 2));
		Set<AABB> boxes = new LinkedHashSet<>();
		boxes.add(box(center));
		for (Vec3 extra : extraHitBoxes) {
			boxes.add(box(center.m_82549_(right.m_82490_(extra.f_82479_)).m_82520_(0, extra.f_82480_, 0).m_82549_(forward.m_82490_(extra.f_82481_))));
		}
		return attackBoxes(attacker, boxes, base.m_9236_().m_269111_().m_269333_(base), forward);
	}

	private AABB box(Vec3 center) {
		double half = hitboxSize / 2;
		return new AABB(center.f_82479_ - half, center.f_82480_ - half, center.f_82481_ - half, center.f_82479_ + half, center.f_82480_ + half, center.f_82481_ + half);
	}

	public Set<LivingEntity> attackBoxes(IAttacker<?, ?> attacker, Set<AABB> attackingBoxes, DamageSource source, Vec3 knockbackDirection) {
		LivingEntity base = attacker.getBaseEntity();
		LivingEntity user = JUtils.getUserIfStand(base);
		Set<LivingEntity> targets = new LinkedHashSet<>();
		for (AABB box : attackingBoxes) {
			for (Entity entity : base.m_9236_().m_45933_(base, box)) {
				if (entity instanceof LivingEntity living && living != user && living.m_6084_()) { targets.add(living); }
			}
		}
		targets.forEach(target -> processTarget(attacker, target, knockbackDirection.m_82490_(knockback), source));
		return targets;
	}

	public void processTarget(IAttacker<?, ?> attacker, LivingEntity target, Vec3 knockback, DamageSource source) {
		Attacks.damageLogic(target.m_9236_(), target, new AttackData(knockback, stun, 0, false, damage, launch, blockStun, source,
				attacker.getBaseEntity(), CommonHitPropertyComponent.HitAnimation.MID, hitSpark, false, false, false));
		if (impactSound != null) { target.m_5496_(impactSound.get(), 1f, 1f); }
	}

	@Override
	protected M copyExtras(M copy) {
		AbstractSimpleAttack<M, A> target = super.copyExtras(copy);
		target.extraHitBoxes.addAll(extraHitBoxes);
		target.impactSound = impactSound;
		target.hitSpark = hitSpark;
		target.launch = launch;
		target.blockStun = blockStun;
		return copy;
	}

	public M withImpactSound(Supplier<SoundEvent> impactSound) {
		this.impactSound = impactSound;
		return getThis();
	}

	public M withHitSpark(JParticleType hitSpark) {
		this.hitSpark = hitSpark;
		return getThis();
	}

	public M withExtraHitBox(double forward) { return withExtraHitBox(0, 0, forward); }

	public M withExtraHitBox(double sideways, double up, double forward) {
		extraHitBoxes.add(new Vec3(sideways, up, forward));
		return getThis();
	}

	public M withLaunch() {
		launch = true;
		return getThis();
	}

	public M withBlockStun(int blockStun) {
		this.blockStun = blockStun;
		return getThis();
	}

	public float getDamage() { return damage; }
	public int getStun() { return stun; }
	public float getHitboxSize() { return hitboxSize; }
	public float getKnockback() { return knockback; }
	public float getOffset() { return offset; }
	public int getBlockStun() { return blockStun; }

	public abstract static class Type<M extends AbstractSimpleAttack<M, ?>> extends AbstractMove.Type<M> {
		protected RecordCodecBuilder<M, AttackMoveExtras> attackExtras() {
			return Codec.INT.optionalFieldOf("block_stun", 0).xmap(AttackMoveExtras::new, AttackMoveExtras::blockStun)
					.forGetter(move -> new AttackMoveExtras(move.getBlockStun()));
		}

		protected RecordCodecBuilder<M, Float> damage() { return Codec.FLOAT.fieldOf("damage").forGetter(AbstractSimpleAttack::getDamage); }
		protected RecordCodecBuilder<M, Integer> stun() { return Codec.INT.fieldOf("stun").forGetter(AbstractSimpleAttack::getStun); }

		protected RecordCodecBuilder<M, Float> hitboxSize() {
			return Codec.FLOAT.fieldOf("hitbox_size").forGetter(AbstractSimpleAttack::getHitboxSize);
		}

		protected RecordCodecBuilder<M, Float> knockback() { return Codec.FLOAT.fieldOf("knockback").forGetter(AbstractSimpleAttack::getKnockback); }
		protected RecordCodecBuilder<M, Float> offset() { return Codec.FLOAT.fieldOf("offset").forGetter(AbstractSimpleAttack::getOffset); }

		protected App<RecordCodecBuilder.Mu<M>, M> attackDefault(RecordCodecBuilder.Instance<M> instance,
				Function9<Integer, Integer, Integer, Float, Float, Integer, Float, Float, Float, M> constructor) {
			return instance.group(extras(), attackExtras(), cooldown(), windup(), duration(), moveDistance(), damage(), stun(), hitboxSize(), knockback(), offset())
					.apply(instance, (extras, attackExtras, cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset)
							-> attackExtras.apply(extras.apply(constructor.apply(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset))));
		}
	}
}
