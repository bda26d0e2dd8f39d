// Stand-in for Minecraft 1.20.1's LivingEntity.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
	private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
	private float health = 20f;
	private DamageSource f_20958_;
	private long f_20930_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

	@Override
	protected void m_8097_() { }

	@Override
	public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health")) { m_21153_(tag.m_128457_("Health")); }
	}

	public float m_21223_() { return health; }
	/**
	 * Fixed at 20 here; Minecraft reads the max health attribute.
	 */
	public float m_21233_() { return 20f; }
	public void m_21153_(float health) { this.health = Math.max(0f, Math.min(m_21233_(), health)); }

	public void m_5634_(float amount) {
		if (health > 0f) { m_21153_(health + amount); }
	}

	public boolean m_21224_() { return health <= 0f; }

	@Override
	public boolean m_6084_() { return super.m_6084_() && !m_21224_(); }

	@Override
	public boolean m_6087_() { return !m_213877_(); }

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// No armor, resistances or invulnerability ticks apply here, unlike Minecraft's hurt.
		if (m_9236_().m_5776_() || m_21224_()) { return false; }
		f_20958_ = source;
		f_20930_ = m_9236_().m_46467_();
		m_6475_(source, amount);
		return true;
	}

	protected void m_6475_(DamageSource source, float amount) { m_21153_(health - amount); }

	public boolean m_7292_(MobEffectInstance effect) {
		// Replaces any existing effect; Minecraft merges it into the current instance instead.
		effects.put(effect.m_19544_(), effect);
		return true;
	}

	public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
	public Collection<MobEffectInstance> m_21220_() { return effects.values(); }

	@Override
	public void m_8119_() {
		super.m_8119_();
		effects.values().removeIf(effect -> !effect.m_19552_());
		if (m_21224_()) {
			m_146870_();
			return;
		}
		// Simplified block-stepping movement in place of Minecraft's travel and collision code.
		Vec3 v = m_20184_();
		double x = m_20185_(), y = m_20186_(), z = m_20189_();
		double nx = x + v.f_82479_, ny = y + v.f_82480_, nz = z + v.f_82481_;
		double vx = v.f_82479_, vy = v.f_82480_, vz = v.f_82481_;
		BlockPos to = BlockPos.containing(nx, y, nz);
		if (!to.equals(m_20183_()) && solid(to)) {
			nx = x;
			nz = z;
			vx = 0;
			vz = 0;
		}
		boolean landed = false;
		for (int by = (int) Math.floor(y - 1); vy <= 0 && !landed && by >= (int) Math.ceil(ny - 1); by--) {
			if (solid(BlockPos.containing(nx, by, nz))) {
				ny = by + 1;
				vy = 0;
				landed = true;
			}
		}
		m_6853_(landed);
		m_6034_(nx, ny, nz);
		double friction = landed ? 0.546 : 0.91;
		m_20256_(new Vec3(vx * friction, m_20068_() ? vy * 0.98 : (vy - 0.08) * 0.98, vz * friction));
	}

	private boolean solid(BlockPos pos) { return m_9236_().m_8055_(pos).m_60804_(m_9236_(), pos); }
}
