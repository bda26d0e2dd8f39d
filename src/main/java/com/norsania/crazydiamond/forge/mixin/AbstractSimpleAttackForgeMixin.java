/*
 * Adjusts the knockback vector that each target receives from AbstractSimpleAttack.attackBoxes.
 * The HEAD injection stores the attacker in a thread-local. Each time attackBoxes calls
 * processTarget, the ModifyArg hook reads that attacker and swaps in the vector returned by
 * CrazyDiamondEnrageHandler. The RETURN injection then clears the thread-local.
 */
package com.norsania.crazydiamond.forge.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondEnrageHandler;

import java.util.Set;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbstractSimpleAttack.class, remap = false)
public abstract class AbstractSimpleAttackForgeMixin {
    /**
     * Carries the attacker from the HEAD hook to the ModifyArg hook, which only receives the
     * vector. Being per-thread, attacks run on different threads keep separate attackers.
     */
    private static final ThreadLocal<IAttacker<?, ?>> JCRAFT_CRAZY_DIAMOND_ATTACKER = new ThreadLocal<>();

    @Inject(method = "attackBoxes", at = @At("HEAD"))
    private void jcraftCrazyDiamond$captureAttacker(IAttacker<?, ?> attacker, Set<AABB> attackingBoxes, DamageSource source, Vec3 knockbackDirection, CallbackInfoReturnable<Set<LivingEntity>> cir) {
        JCRAFT_CRAZY_DIAMOND_ATTACKER.set(attacker);
    }

    @Inject(method = "attackBoxes", at = @At("RETURN"))
    private void jcraftCrazyDiamond$clearAttacker(IAttacker<?, ?> attacker, Set<AABB> attackingBoxes, DamageSource source, Vec3 knockbackDirection, CallbackInfoReturnable<Set<LivingEntity>> cir) {
        // remove() drops this thread's entry, so the attacker does not linger into a later,
        // unrelated call.
        JCRAFT_CRAZY_DIAMOND_ATTACKER.remove();
    }

    /**
     * index 2 is zero-based and picks processTarget's third argument, the Vec3. The hook runs once
     * per processTarget call, so once per target handled.
     */
    @ModifyArg(method = "attackBoxes", at = @At(value = "INVOKE", target = "Lnet/arna/jcraft/api/attack/moves/AbstractSimpleAttack;processTarget(Lnet/arna/jcraft/api/attack/IAttacker;Lnet/minecraft/world/entity/LivingEntity;Lnet/minecraft/world/phys/Vec3;Lnet/minecraft/world/damagesource/DamageSource;)V"), index = 2)
    private Vec3 jcraftCrazyDiamond$modifyKnockback(Vec3 originalKnockback) {
        return CrazyDiamondEnrageHandler.modifyAttackKnockback(JCRAFT_CRAZY_DIAMOND_ATTACKER.get(), originalKnockback);
    }
}
