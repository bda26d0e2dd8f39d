/*
 * Adjusts the launch velocity applied by AbstractUppercutAttack.perform. The attacker is held in a
 * thread-local from the HEAD injection until the RETURN injection. In between, every
 * JUtils.addVelocity call inside perform has its Vec3 replaced by
 * CrazyDiamondEnrageHandler.modifyUppercutLaunch for that attacker.
 */
package com.norsania.crazydiamond.forge.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondEnrageHandler;

import java.util.Set;

import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.moves.AbstractUppercutAttack;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AbstractUppercutAttack.class, remap = false)
public abstract class AbstractUppercutAttackForgeMixin {
    /**
     * This is separate from the simple-attack mixin's thread-local, so the two hooks never read
     * each other's attacker.
     */
    private static final ThreadLocal<IAttacker<?, ?>> JCRAFT_CRAZY_DIAMOND_ATTACKER = new ThreadLocal<>();

    @Inject(method = "perform", at = @At("HEAD"))
    private void jcraftCrazyDiamond$captureAttacker(IAttacker<?, ?> attacker, LivingEntity user, CallbackInfoReturnable<Set<LivingEntity>> cir) {
        JCRAFT_CRAZY_DIAMOND_ATTACKER.set(attacker);
    }

    @Inject(method = "perform", at = @At("RETURN"))
    private void jcraftCrazyDiamond$clearAttacker(IAttacker<?, ?> attacker, LivingEntity user, CallbackInfoReturnable<Set<LivingEntity>> cir) {
        // Clearing on return keeps the attacker from outliving this perform call on the thread.
        JCRAFT_CRAZY_DIAMOND_ATTACKER.remove();
    }

    /**
     * index 1 picks the Vec3 velocity, which is the second argument of addVelocity(Entity, Vec3).
     */
    @ModifyArg(method = "perform", at = @At(value = "INVOKE", target = "Lnet/arna/jcraft/common/util/JUtils;addVelocity(Lnet/minecraft/world/entity/Entity;Lnet/minecraft/world/phys/Vec3;)V"), index = 1)
    private Vec3 jcraftCrazyDiamond$modifyUppercutLaunch(Vec3 originalLaunch) {
        return CrazyDiamondEnrageHandler.modifyUppercutLaunch(JCRAFT_CRAZY_DIAMOND_ATTACKER.get(), originalLaunch);
    }
}
