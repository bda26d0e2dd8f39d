/*
 * Checks what constructing the mod registers, using a TestWorld. Each registry is reduced to the
 * set of paths in the jcraft_cd namespace and compared exactly, so an extra or missing id fails.
 * The test also checks that the stand type is linked to the registered entity type, which carries
 * a max health of 20. Summoning must build a CrazyDiamondEntity, and a one-tick run shows the
 * stone prison hook acting.
 */
package com.norsania.crazydiamond;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.util.TemporaryStonePrisonHandler;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;

import java.util.Set;
import java.util.stream.Collectors;

import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.stand.StandType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class ModLoadTest {
	private static <T> Set<String> ids(ResourceKey<Registry<T>> key) {
		// Paths only, without the namespace, and only for ids in the jcraft_cd namespace.
		return Registry.byKey(key).keySet().stream().filter(id -> id.getNamespace().equals("jcraft_cd")).map(id -> id.getPath()).collect(Collectors.toSet());
	}

	@Test
	void constructingTheModClassRegistersItsContentAndHooks() {
		TestWorld world = new TestWorld();
		assertEquals(Set.of("crazy_diamond", "crazy_diamond_blood"), ids(Registries.f_256939_));
		assertEquals(Set.of("crazy_diamond"), ids(JRegistries.STAND_TYPE_REGISTRY_KEY));
		assertEquals(Set.of("bearing_shot_move", "blood_throw_move", "healing_move", "yo_angelo_move", "crazy_beatdown_grab_move",
				"crazy_beatdown_finish_move", "crazy_diamond_toss_move", "crazy_diamond_jump_move", "stupid_hair_move"), ids(JRegistries.MOVE_TYPE_REGISTRY_KEY));
		assertEquals(Set.of("blue", "green", "orange", "pink", "purple", "red").stream().map(c -> "crazy_diamond_heart_" + c).collect(Collectors.toSet()),
				ids(Registries.f_256890_));
		assertEquals(Set.of("cdsummon", "cdbarrage", "cdbearingshot", "cdheavy", "cdheal", "cdyoangelo", "yo_angelo_hit", "cdrage"), ids(Registries.f_256840_));

		StandType standType = Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY).get(CrazyDiamondAddon.contentId("crazy_diamond"));
		EntityType<?> standEntity = Registry.byKey(Registries.f_256939_).get(CrazyDiamondAddon.contentId("crazy_diamond"));
		// The stand type must hold the same EntityType object that the entity registry holds.
		assertSame(standEntity, standType.getEntityType());
		assertEquals(20.0, EntityAttributeRegistry.get(standEntity).values().get("generic.max_health"));
		assertEquals(CrazyDiamondEntity.class, world.summon().getClass());

		Zombie target = world.mob(0, 0, 2);
		TemporaryStonePrisonHandler.trap(world.level, target, 1, world.user);
		world.tick(1);
		// One tick after the trap call, the block at the target's position is air.
		assertSame(Blocks.AIR, world.block(0, 0, 2));
	}
}
