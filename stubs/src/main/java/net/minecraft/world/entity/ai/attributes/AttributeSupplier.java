// Stand-in for Minecraft 1.20.1's AttributeSupplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	public static class Builder {
		private final Map<String, Double> values = new LinkedHashMap<>();

		public Builder add(String attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		public Map<String, Double> values() { return values; }
	}
}
