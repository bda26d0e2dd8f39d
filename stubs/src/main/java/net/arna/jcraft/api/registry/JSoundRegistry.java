// Stand-in for JCraft's JSoundRegistry.
package net.arna.jcraft.api.registry;

import java.util.function.Supplier;

import net.arna.jcraft.JCraft;
import net.minecraft.sounds.SoundEvent;

public final class JSoundRegistry {
	public static final Supplier<SoundEvent> IMPACT_1 = () -> SoundEvent.m_262824_(JCraft.id("impact_1"));
	public static final Supplier<SoundEvent> IMPACT_8 = () -> SoundEvent.m_262824_(JCraft.id("impact_8"));

	private JSoundRegistry() { }
}
