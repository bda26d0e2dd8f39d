// Stand-in for Minecraft 1.20.1's ItemStack.
package net.minecraft.world.item;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack();

	private ItemStack() { }
}
