/*
 * Passes damage taken by a living entity through three adjustments in a fixed order: the damage
 * debuff, then the recall adjustment for fall damage, then the enrage modifier for outgoing
 * damage. The amount entering actuallyHurt is adjusted at that method's head. Calls to setHealth
 * that lower health outside actuallyHurt are adjusted as well, by treating the drop as damage. A
 * per-entity depth counter, raised at actuallyHurt's head and lowered at its return, keeps the
 * same hit from being adjusted twice.
 */
package com.norsania.crazydiamond.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondDamageDebuffHandler;
import com.norsania.crazydiamond.common.util.CrazyDiamondEnrageHandler;
import com.norsania.crazydiamond.common.util.CrazyDiamondRecallHandler;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LivingEntity.class)
public abstract class LivingEntityDamageMixin {
    @Shadow
    @Nullable
    private DamageSource f_20958_;

    /**
     * Compared against the level's m_46467_ value, so that a setHealth drop is adjusted only when
     * it matches the same value as the stored source.
     */
    @Shadow
    private long f_20930_;

    /**
     * A depth counter rather than a flag, so nested actuallyHurt calls stay marked until the
     * outermost one returns.
     */
    @Unique
    private int jcraftCrazyDiamond$actuallyHurtDepth;

    /**
     * ordinal 0 selects the first float parameter, the incoming amount, which is replaced before
     * any of actuallyHurt's body runs.
     */
    @ModifyVariable(method = "actuallyHurt", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float jcraftCrazyDiamond$multiplyVanillaDamage(float amount, DamageSource source) {
        LivingEntity entity = (LivingEntity) (Object) this;
        float debuffedDamage = CrazyDiamondDamageDebuffHandler.modifyDamage(entity, amount);
        float recallAdjustedDamage = CrazyDiamondRecallHandler.modifyFallDamage(entity, source, debuffedDamage);
        return CrazyDiamondEnrageHandler.modifyOutgoingDamage(source, recallAdjustedDamage);
    }

    @Inject(method = "actuallyHurt", at = @At("HEAD"))
    private void jcraftCrazyDiamond$beginVanillaDamage(DamageSource source, float amount, CallbackInfo ci) {
        jcraftCrazyDiamond$actuallyHurtDepth++;
    }

    @Inject(method = "actuallyHurt", at = @At("RETURN"))
    private void jcraftCrazyDiamond$endVanillaDamage(DamageSource source, float amount, CallbackInfo ci) {
        // The guard stops the counter from going negative if a return is seen without a matching
        // head.
        if (jcraftCrazyDiamond$actuallyHurtDepth > 0) {
            jcraftCrazyDiamond$actuallyHurtDepth--;
        }
    }

    @ModifyVariable(method = "setHealth", at = @At("HEAD"), argsOnly = true, ordinal = 0)
    private float jcraftCrazyDiamond$multiplyDirectHealthDamage(float health) {
        // Damage applied through actuallyHurt was already adjusted there
        if (jcraftCrazyDiamond$actuallyHurtDepth > 0) {
            return health;
        }

        LivingEntity entity = (LivingEntity) (Object) this;
        if (entity.m_9236_().m_5776_()) {
            return health;
        }

        float currentHealth = entity.m_21223_();
        // For example, if current health is 20 and the new value is 14, the damage is 6; if the
        // handlers raise it to 9, the method returns 11.
        float damage = currentHealth - health;
        // Increases in health and unchanged health pass through, as do drops with no stored source
        // or a source whose stored value differs from the current m_46467_.
        if (damage <= 0.0F || f_20958_ == null || f_20930_ != entity.m_9236_().m_46467_()) {
            return health;
        }

        float debuffedDamage = CrazyDiamondDamageDebuffHandler.modifyDamage(entity, damage);
        float recallAdjustedDamage = CrazyDiamondRecallHandler.modifyFallDamage(entity, f_20958_, debuffedDamage);
        float adjustedDamage = CrazyDiamondEnrageHandler.modifyOutgoingDamage(f_20958_, recallAdjustedDamage);
        return currentHealth - adjustedDamage;
    }
}
