// Stand-in for JCraft's server-config IntOption.
package net.arna.jcraft.api.serverconfig;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IntOption {
	private static final Map<ResourceLocation, IntOption> OPTIONS = new HashMap<>();
	private int value;

	public IntOption(ResourceLocation id, ResourceLocation category, int defaultValue, int min, int max) {
		value = defaultValue;
		OPTIONS.put(id, this);
	}

	public static IntOption get(ResourceLocation id) { return OPTIONS.get(id); }
	public int getValue() { return value; }
	public void setValue(int value) { this.value = value; }
}
