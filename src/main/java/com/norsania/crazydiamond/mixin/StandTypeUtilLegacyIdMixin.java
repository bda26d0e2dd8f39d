/*
 * Runs before StandTypeUtil.readFromNBT reads the stand type stored under key. It passes the
 * compound and that same key to CrazyDiamondLegacyIdMigration.migrateStringField, so the read sees
 * whatever that string field holds after migration.
 */
package com.norsania.crazydiamond.mixin;

import com.norsania.crazydiamond.common.util.CrazyDiamondLegacyIdMigration;

import net.arna.jcraft.api.stand.StandType;
import net.arna.jcraft.api.stand.StandTypeUtil;
import net.minecraft.nbt.CompoundTag;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = StandTypeUtil.class, remap = false)
public abstract class StandTypeUtilLegacyIdMixin {
    @Inject(method = "readFromNBT", at = @At("HEAD"))
    private static void jcraftCrazyDiamond$migrateLegacyStandId(CompoundTag nbt, String key, CallbackInfoReturnable<StandType> cir) {
        CrazyDiamondLegacyIdMigration.migrateStringField(nbt, key);
    }
}
