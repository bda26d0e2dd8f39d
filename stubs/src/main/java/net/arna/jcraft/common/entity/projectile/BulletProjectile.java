// Stand-in for JCraft's BulletProjectile.
package net.arna.jcraft.common.entity.projectile;

import net.arna.jcraft.api.Attacks;
import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

public class BulletProjectile extends AbstractArrow {
	public static final EntityType<BulletProjectile> TYPE = EntityType.Builder.<BulletProjectile>m_20704_(BulletProjectile::new, MobCategory.MISC)
			.m_20699_(0.25f, 0.25f).m_20712_("jcraft:bullet");
	private float damage;
	private int stun;
	private float knockback;

	protected BulletProjectile(EntityType<? extends BulletProjectile> type, Level level) { super(type, level); }

	public BulletProjectile(Level level, LivingEntity owner, float velocity, float damage, int stun, float knockback) {
		super(TYPE, owner, level);
		this.damage = damage;
		this.stun = stun;
		this.knockback = knockback;
		m_37251_(owner, owner.m_146909_(), owner.m_146908_(), 0f, velocity, 0f);
	}

	@Override
	protected ItemStack m_7941_() { return ItemStack.f_41583_; }

	@Override
	protected void m_5790_(EntityHitResult hit) {
		Entity owner = m_19749_();
		if (!m_9236_().m_5776_() && hit.m_82443_() instanceof LivingEntity target) {
			Attacks.damageLogic(m_9236_(), target, m_20184_().m_82541_().m_82490_(knockback * 0.1), stun, 0, false, damage, false, 0,
					m_9236_().m_269111_().m_269390_(this, owner), owner, CommonHitPropertyComponent.HitAnimation.MID);
		}
		m_146870_();
	}
}
