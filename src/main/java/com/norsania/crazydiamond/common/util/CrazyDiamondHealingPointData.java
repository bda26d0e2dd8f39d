/*
 * Persists per-player healing state (points, regen ticks, last game time) as SavedData stored
 * under DATA_NAME. get looks it up through the level's server; load rebuilds the map from a list
 * of compound tags, and m_7176_ writes it back in the same layout. setState replaces a player's
 * whole record, then flags the data so the change is saved.
 */
package com.norsania.crazydiamond.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public final class CrazyDiamondHealingPointData extends SavedData {
	private static final String DATA_NAME = "jcraft_crazy_diamond_addon_healing_points";
	private static final String PLAYERS_KEY = "Players";
	private static final String PLAYER_KEY = "Player";
	private static final String HEALING_POINTS_KEY = "HealingPoints";
	private static final String REGEN_TICKS_KEY = "RegenTicks";
	private static final String LAST_GAME_TIME_KEY = "LastGameTime";

	private final Map<UUID, HealingState> states = new HashMap<>();

	public static CrazyDiamondHealingPointData get(ServerLevel level) {
		// load is used when a saved entry already exists and the no-arg constructor otherwise, so
		// both paths end up under the same DATA_NAME.
		return level.m_7654_().m_129783_().m_8895_()
				.m_164861_(CrazyDiamondHealingPointData::load, CrazyDiamondHealingPointData::new, DATA_NAME);
	}

	public static CrazyDiamondHealingPointData load(CompoundTag tag) {
		CrazyDiamondHealingPointData data = new CrazyDiamondHealingPointData();
		// 10 is the compound tag type id
		ListTag players = tag.m_128437_(PLAYERS_KEY, 10);
		for (int i = 0; i < players.size(); i++) {
			CompoundTag playerTag = players.m_128728_(i);
			// Entries lacking the Player key are skipped silently rather than failing the whole
			// load.
			if (playerTag.m_128403_(PLAYER_KEY)) {
				data.states.put(playerTag.m_128342_(PLAYER_KEY), new HealingState(
						playerTag.m_128457_(HEALING_POINTS_KEY),
						playerTag.m_128451_(REGEN_TICKS_KEY),
						playerTag.m_128454_(LAST_GAME_TIME_KEY)));
			}
		}
		return data;
	}

	public HealingState getState(UUID playerId) {
		return states.get(playerId);
	}

	/**
	 * The whole record is replaced, so callers must pass all three values even to change one;
	 * m_77762_ afterwards is what gets the new state into the next save.
	 */
	public void setState(UUID playerId, float healingPoints, int regenTicks, long lastGameTime) {
		states.put(playerId, new HealingState(healingPoints, regenTicks, lastGameTime));
		m_77762_();
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag players = new ListTag();
		// Writes one compound per player with the same keys load reads, so every entry survives a
		// save and reload.
		states.forEach((playerId, state) -> {
			CompoundTag playerTag = new CompoundTag();
			playerTag.m_128362_(PLAYER_KEY, playerId);
			playerTag.m_128350_(HEALING_POINTS_KEY, state.healingPoints());
			playerTag.m_128405_(REGEN_TICKS_KEY, state.regenTicks());
			playerTag.m_128356_(LAST_GAME_TIME_KEY, state.lastGameTime());
			players.add(playerTag);
		});
		tag.m_128365_(PLAYERS_KEY, players);
		return tag;
	}

	/**
	 * Immutable snapshot; getState returns null for a player with no record.
	 */
	public record HealingState(float healingPoints, int regenTicks, long lastGameTime) {
	}
}
