// Stand-in for Minecraft 1.20.1's AbstractArrow.
package net.minecraft.world.entity.projectile;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	public Pickup f_36705_ = Pickup.DISALLOWED;
	private SoundEvent soundEvent;
	private int life;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, level);
		m_146884_(shooter.m_146892_().m_82520_(0, -0.1, 0));
		m_5602_(shooter);
	}

	@Override
	protected void m_8097_() { }

	@Override
	protected void m_7378_(CompoundTag tag) { }

	@Override
	protected void m_7380_(CompoundTag tag) { }

	public void m_36740_(SoundEvent soundEvent) { this.soundEvent = soundEvent; }

	protected abstract ItemStack m_7941_();

	protected void m_6901_() {
		if (++life >= 1200) { m_146870_(); }
	}

	protected void m_7761_(LivingEntity target) { }

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36703_) {
			m_6901_();
			return;
		}
		Vec3 from = m_20182_();
		Vec3 motion = m_20184_();
		Vec3 to = from.m_82549_(motion);
		BlockHitResult blockHit = clipBlocks(from, to);
		if (blockHit != null) { to = blockHit.location(); }
		Entity entityHit = null;
		double nearest = Double.MAX_VALUE;
		for (Entity entity : m_9236_().m_45933_(this, m_20191_().inflate(motion.m_82553_() + 1))) {
			Optional<Vec3> at = m_5603_(entity) ? entity.m_20191_().inflate(0.3).clip(from, to) : Optional.empty();
			if (at.isPresent() && at.get().m_82554_(from) < nearest) {
				nearest = at.get().m_82554_(from);
				entityHit = entity;
			}
		}
		if (entityHit != null) {
			m_5790_(new EntityHitResult(entityHit));
		} else if (blockHit != null) {
			m_8060_(blockHit);
		}
		if (m_213877_() || f_36703_) { return; }
		m_146884_(to);
		// Always 0.99 drag; Minecraft uses a lower factor in water.
		Vec3 slowed = motion.m_82490_(0.99);
		m_20256_(m_20068_() ? slowed : slowed.m_82520_(0, -0.05, 0));
	}

	private BlockHitResult clipBlocks(Vec3 from, Vec3 to) {
		int steps = Math.max(1, (int) Math.ceil(from.m_82554_(to) / 0.05));
		for (int i = 1; i <= steps; i++) {
			Vec3 point = from.m_165921_(to, (double) i / steps);
			BlockPos pos = BlockPos.containing(point.f_82479_, point.f_82480_, point.f_82481_);
			BlockState state = m_9236_().m_8055_(pos);
			if (!state.m_60795_() && !state.m_247087_()) { return new BlockHitResult(from.m_165921_(to, (double) (i - 1) / steps), pos); }
		}
		return null;
	}

	@Override
	protected void m_8060_(BlockHitResult hit) {
		m_146884_(hit.location());
		m_20256_(Vec3.f_82478_);
		f_36703_ = true;
		if (soundEvent != null) { m_5496_(soundEvent, 1.0f, 1.0f); }
	}

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity target = hit.m_82443_();
		Entity owner = m_19749_();
		float damage = (float) Math.ceil(m_20184_().m_82553_() * 2);
		if (target.m_6469_(m_9236_().m_269111_().m_269390_(this, owner == null ? this : owner), damage) && target instanceof LivingEntity living) {
			m_7761_(living);
		}
		// Removed even when the target takes no damage; Minecraft's arrow bounces back instead.
		m_146870_();
	}

	public enum Pickup {
		DISALLOWED, ALLOWED, CREATIVE_ONLY
	}
}
