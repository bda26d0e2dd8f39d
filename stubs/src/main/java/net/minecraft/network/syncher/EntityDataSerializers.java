// Stand-in for Minecraft 1.20.1's EntityDataSerializers.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
	public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() {};
	public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() {};

	private EntityDataSerializers() { }
}
