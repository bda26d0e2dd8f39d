// Stand-in for JCraft's SummonData.
package net.arna.jcraft.api.stand;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;

public record SummonData(Supplier<SoundEvent> sound) {
	public static SummonData of(Supplier<SoundEvent> sound) { return new SummonData(sound); }
}
