// Stand-in for JCraft's StandInfo.
package net.arna.jcraft.api.stand;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public record StandInfo(Component name, int proCount, int conCount, List<Component> skinNames) {
	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private Component name;
		private int proCount;
		private int conCount;
		private final List<Component> skinNames = new ArrayList<>();

		public Builder name(Component name) {
			this.name = name;
			return this;
		}

		public Builder proCount(int proCount) {
			this.proCount = proCount;
			return this;
		}

		public Builder conCount(int conCount) {
			this.conCount = conCount;
			return this;
		}

		public Builder skinName(Component skinName) {
			skinNames.add(skinName);
			return this;
		}

		public StandInfo build() { return new StandInfo(name, proCount, conCount, List.copyOf(skinNames)); }
	}
}
