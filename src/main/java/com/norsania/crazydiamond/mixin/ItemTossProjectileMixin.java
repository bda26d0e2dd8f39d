/*
 * Cancels ItemTossProjectile.doPostHurtEffects when a Crazy Diamond stand's own toss hits that
 * stand's user. All other hits keep their effects.
 */
package com.norsania.crazydiamond.mixin;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;

import net.arna.jcraft.common.entity.projectile.ItemTossProjectile;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemTossProjectile.class)
public abstract class ItemTossProjectileMixin {
    @Inject(method = "doPostHurtEffects", at = @At("HEAD"), cancellable = true)
    private void jcraftCrazyDiamond$skipSelfImpactEffects(LivingEntity target, CallbackInfo ci) {
        // If m_19749_ returns null, both instanceof checks in isCrazyDiamondSelfHit fail, so the
        // effects run as usual.
        Entity owner = ((ItemTossProjectile) (Object) this).m_19749_();
        if (isCrazyDiamondSelfHit(owner, target)) {
            ci.cancel();
        }
    }

    /**
     * A self-hit is true in two cases. In the first, the projectile's owner is the stand and the
     * target is its user. In the second, the owner is a living entity that hits itself while its
     * stand is a CrazyDiamondEntity.
     */
    private static boolean isCrazyDiamondSelfHit(@Nullable Entity owner, LivingEntity target) {
        if (owner instanceof CrazyDiamondEntity crazyDiamond) {
            return crazyDiamond.hasUser() && crazyDiamond.getUserOrThrow() == target;
        }
        return owner == target
                && owner instanceof LivingEntity living
                && JUtils.getStand(living) instanceof CrazyDiamondEntity;
    }
}
