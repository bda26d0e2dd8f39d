// Stand-in for JCraft's ItemTossProjectile.
package net.arna.jcraft.common.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemTossProjectile extends AbstractArrow {
	public static final EntityType<ItemTossProjectile> TYPE = EntityType.Builder.<ItemTossProjectile>m_20704_(ItemTossProjectile::new, MobCategory.MISC)
			.m_20699_(0.25f, 0.25f).m_20712_("jcraft:item_toss");
	private ItemStack stack = ItemStack.f_41583_;

	protected ItemTossProjectile(EntityType<? extends ItemTossProjectile> type, Level level) { super(type, level); }

	public ItemTossProjectile(Level level, LivingEntity owner, ItemStack stack) {
		super(TYPE, owner, level);
		this.stack = stack;
	}

	@Override
	protected ItemStack m_7941_() { return stack; }
}
