// Stand-in for Minecraft 1.20.1's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	private boolean spectator;

	public LocalPlayer(Level level) { super(EntityType.PLAYER, level); }

	/**
	 * Stored flag here; Minecraft reads game mode.
	 */
	@Override
	public boolean m_5833_() { return spectator; }
	public void setSpectator(boolean spectator) { this.spectator = spectator; }
}
