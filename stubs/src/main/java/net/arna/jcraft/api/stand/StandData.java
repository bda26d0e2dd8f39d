// Stand-in for JCraft's StandData.
package net.arna.jcraft.api.stand;

public record StandData(float idleRotation, boolean evolution, boolean obtainable, StandInfo info, SummonData summonData) {
	public static Builder builder() { return new Builder(); }

	public static class Builder {
		private float idleRotation;
		private boolean evolution;
		private boolean obtainable;
		private StandInfo info;
		private SummonData summonData;

		public Builder idleRotation(float idleRotation) {
			this.idleRotation = idleRotation;
			return this;
		}

		public Builder evolution(boolean evolution) {
			this.evolution = evolution;
			return this;
		}

		public Builder obtainable(boolean obtainable) {
			this.obtainable = obtainable;
			return this;
		}

		public Builder info(StandInfo info) {
			this.info = info;
			return this;
		}

		public Builder summonData(SummonData summonData) {
			this.summonData = summonData;
			return this;
		}

		public StandData build() { return new StandData(idleRotation, evolution, obtainable, info, summonData); }
	}
}
