/*
 * Passes the tag to CrazyDiamondLegacyIdMigration.migrateTag at the head of the static
 * ItemStack.of factory. Any change it makes to the tag is in place before the stack is built from
 * it.
 */
package com.norsania.crazydiamond.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondLegacyIdMigration;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackLegacyIdMixin {
    @Inject(method = "of", at = @At("HEAD"))
    private static void jcraftCrazyDiamond$migrateLegacyItemNbt(CompoundTag compound, CallbackInfoReturnable<ItemStack> cir) {
        CrazyDiamondLegacyIdMigration.migrateTag(compound);
    }
}
