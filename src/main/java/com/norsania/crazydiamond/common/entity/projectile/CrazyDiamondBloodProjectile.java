/*
 * Defines a blood projectile built on AbstractArrow that cannot be picked up and whose hit
 * handling runs only when the level's m_5776_ check is false and an owner exists. When it hits a
 * living entity, it passes the result of JUtils.getUserIfStand to Attacks.damageLogic, adds an
 * effect and calls m_146870_. An EndCrystal hit takes 2 damage from the same damage source. The
 * sound at the end plays for every entity hit that gets past the early returns.
 */
package com.norsania.crazydiamond.common.entity.projectile;

import com.norsania.crazydiamond.common.register.EntityTypeRegistry;

import net.arna.jcraft.api.Attacks;
import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class CrazyDiamondBloodProjectile extends AbstractArrow {

    /**
     * Used by the entity type factory in EntityTypeRegistry through
     * CrazyDiamondBloodProjectile::new, so its signature must stay (type, level).
     */
    public CrazyDiamondBloodProjectile(EntityType<? extends CrazyDiamondBloodProjectile> type, Level level) {
        super(type, level);
        this.f_36705_ = Pickup.DISALLOWED;
    }

    /**
     * Firing constructor: takes the type from the registry supplier, so it can only run after that
     * registry entry has been created.
     */
    public CrazyDiamondBloodProjectile(Level level, LivingEntity shooter) {
        super(EntityTypeRegistry.CRAZY_DIAMOND_BLOOD.get(), shooter, level);
        m_36740_(SoundEvents.f_12390_);
    }

    @Override
    protected void m_6901_() {
        // Calls m_146870_ in place of the base behaviour of m_6901_.
        m_146870_();
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult hitResult) {
        Entity owner = m_19749_();
        // Bails out when m_5776_ is true or the owner is gone, so damage, effect and sound never
        // come from a projectile with no owner.
        if (m_9236_().m_5776_() || owner == null) return;

        Entity entityHit = hitResult.m_82443_();
        // Skips hits on the owner itself, and on any entity for which the owner's m_20363_ check
        // returns true.
        if (owner.m_20363_(entityHit) || entityHit == owner) return;

        if (entityHit instanceof LivingEntity livingEntity) {
            LivingEntity entityToHarm = JUtils.getUserIfStand(livingEntity);
            // A second owner check is needed because the entity to harm can differ from the entity
            // hit; if the stand's user is the owner, nothing is done and the sound is not played.
            if (entityToHarm == owner) return;

            Attacks.damageLogic(m_9236_(), entityToHarm, Vec3.f_82478_, 10, 1, false, 2, false, 6, 
                m_9236_().m_269111_().m_269390_(this, owner), owner, CommonHitPropertyComponent.HitAnimation.MID);
            // The effect lasts 60 ticks at amplifier 0, not ambient, with particles visible.
            entityToHarm.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 60, 0, false, true));

            m_146870_();
        }

        // EndCrystal does not extend LivingEntity, so this branch never runs after the branch
        // above.
        if (entityHit instanceof EndCrystal endCrystal) {
            endCrystal.m_6469_(m_9236_().m_269111_().m_269390_(this, owner), 2);
        }
        this.m_5496_(SoundEvents.f_12390_, 1.0f, 0.5f);
    }

    @NotNull
    public ItemStack m_7941_() {
        // Returns the shared ItemStack.f_41583_ constant instead of building a stack.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_20068_() {
        // Always false for this projectile, whatever the base class would return.
        return false;
    }
}
