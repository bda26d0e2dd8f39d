// Stand-in for Minecraft 1.20.1's Projectile.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }
	public void m_5602_(Entity owner) { this.owner = owner; }
	public Entity m_19749_() { return owner; }

	/**
	 * Ignores shooter and inaccuracy, unlike Minecraft, which adds random spread and the shooter's
	 * motion to the velocity.
	 */
	public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float speed, float inaccuracy) {
		double rad = Math.PI / 180;
		double x = -Math.sin(yRot * rad) * Math.cos(xRot * rad);
		double y = -Math.sin((xRot + roll) * rad);
		double z = Math.cos(yRot * rad) * Math.cos(xRot * rad);
		m_20256_(new Vec3(x, y, z).m_82541_().m_82490_(speed));
		m_146922_(yRot);
		m_146926_(xRot);
	}

	protected boolean m_5603_(Entity target) { return target != owner && target.m_6087_() && target.m_6084_() && !target.m_5833_(); }
	protected void m_5790_(EntityHitResult hit) { }
	protected void m_8060_(BlockHitResult hit) { }
}
