/*
 * Rewrites the legacy stand id to the new one inside NBT. migrateStringField checks one named
 * field, while migrateTag and migrateList recurse into each other through nested compounds and
 * lists, replacing every exact match and returning how many were changed.
 */
package com.norsania.crazydiamond.common.util;

import java.util.ArrayList;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class CrazyDiamondLegacyIdMigration {
	public static final String OLD_STAND_ID = "jcraft:crazy_diamond_sub";
	public static final String NEW_STAND_ID = "jcraft_cd:crazy_diamond";

	private CrazyDiamondLegacyIdMigration() {
	}

	public static boolean migrateStringField(CompoundTag tag, String key) {
		// 8 is the string tag type id
		if (tag.m_128425_(key, 8) && OLD_STAND_ID.equals(tag.m_128461_(key))) {
			tag.m_128359_(key, NEW_STAND_ID);
			return true;
		}
		return false;
	}

	public static int migrateTag(CompoundTag tag) {
		int migrated = 0;

		// Walks a copy of the keys so that writes into tag during the loop never touch the set
		// being iterated.
		for (String key : new ArrayList<>(tag.m_128431_())) {
			Tag child = tag.m_128423_(key);
			if (child instanceof CompoundTag compound) {
				migrated += migrateTag(compound);
			} else if (child instanceof ListTag list) {
				migrated += migrateList(list);
			} else if (tag.m_128425_(key, 8)) {
				String value = tag.m_128461_(key);
				// Only an exact match is rewritten; strings that merely contain the old id stay as
				// they are.
				if (OLD_STAND_ID.equals(value)) {
					tag.m_128359_(key, NEW_STAND_ID);
					migrated++;
				}
			}
		}

		return migrated;
	}

	private static int migrateList(ListTag list) {
		int migrated = 0;

		for (int i = 0; i < list.size(); i++) {
			Tag child = list.get(i);
			if (child instanceof CompoundTag compound) {
				migrated += migrateTag(compound);
			} else if (child instanceof ListTag nestedList) {
				migrated += migrateList(nestedList);
			} else if (child instanceof StringTag stringTag && OLD_STAND_ID.equals(stringTag.m_7916_())) {
				list.set(i, StringTag.m_129297_(NEW_STAND_ID));
				migrated++;
			}
		}

		return migrated;
	}
}
