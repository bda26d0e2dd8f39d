// Stand-in for JCraft's StandTypeUtil.
package net.arna.jcraft.api.stand;

import net.arna.jcraft.api.JRegistries;
import net.minecraft.core.Registry;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class StandTypeUtil {
	private StandTypeUtil() { }

	public static StandType readFromNBT(CompoundTag nbt, String key) {
		return nbt.m_128425_(key, 8) ? Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY).get(new ResourceLocation(nbt.m_128461_(key))) : null;
	}
}
