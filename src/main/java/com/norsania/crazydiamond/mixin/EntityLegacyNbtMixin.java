/*
 * Passes each entity tag to CrazyDiamondLegacyIdMigration.migrateTag at the head of Entity.load,
 * before load reads any field. Whatever migrateTag changes in the tag is what the entity then
 * loads from.
 */
package com.norsania.crazydiamond.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondLegacyIdMigration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class EntityLegacyNbtMixin {
    @Inject(method = "load", at = @At("HEAD"))
    private void jcraftCrazyDiamond$migrateLegacyEntityNbt(CompoundTag compound, CallbackInfo ci) {
        CrazyDiamondLegacyIdMigration.migrateTag(compound);
    }
}
