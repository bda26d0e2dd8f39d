// Stand-in for JCraft's GravityChangerAPI.
package net.arna.jcraft.common.gravity.api;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;

public final class GravityChangerAPI {
	private GravityChangerAPI() { }
	/**
	 * Always DOWN; JCraft tracks per-entity.
	 */
	public static Direction getGravityDirection(Entity entity) { return Direction.DOWN; }
}
