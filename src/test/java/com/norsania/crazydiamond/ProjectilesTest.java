/*
 * Tests the bearing shot and blood throw projectiles in a TestWorld. Each test gets a new world
 * because JUnit builds a new instance of the class per test. The helpers place a block or set the
 * crouch state, start the SPECIAL1 move, tick the world and return the projectile. The tests then
 * check its start state and tick on to check what it hit or broke, the particles and level events
 * it left, and when it was gone.
 */
package com.norsania.crazydiamond;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBearingProjectile;
import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBloodProjectile;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;

import java.util.List;

import net.arna.jcraft.api.attack.enums.MoveClass;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ProjectilesTest {
	private final TestWorld world = new TestWorld();

	/**
	 * Puts the block at (0, 1, 12) ahead of the user and returns the newest bearing, so repeated
	 * calls in one world return the latest shot.
	 */
	private CrazyDiamondBearingProjectile shootBearingAt(Block block) {
		world.set(0, 1, 12, block);
		world.tick(1);
		world.summon().initMove(MoveClass.SPECIAL1);
		world.tick(10);
		List<CrazyDiamondBearingProjectile> shot = world.all(CrazyDiamondBearingProjectile.class);
		return shot.get(shot.size() - 1);
	}

	@Test
	void bearingShotLeavesTheStandsEyesAlongTheLookAndBreaksTheBlockItHits() {
		CrazyDiamondBearingProjectile bearing = shootBearingAt(Blocks.DIRT);
		// Starts at (0, 1.53, 0.75) with velocity 2 along +z.
		assertEquals(0, bearing.m_20182_().m_82546_(new Vec3(0, 1.53, 0.75)).m_82553_(), 1e-6);
		assertEquals(0, bearing.m_20184_().m_82546_(new Vec3(0, 0, 2)).m_82553_(), 1e-6);
		assertSame(world.user, bearing.m_19749_());
		assertSame(AbstractArrow.Pickup.DISALLOWED, bearing.f_36705_);
		assertTrue(bearing.m_20068_());
		// 16 ticks after the move started, the dirt is gone and a level event with the dirt
		// state's data is recorded at its position.
		world.tick(6);
		assertSame(Blocks.AIR, world.block(0, 1, 12));
		assertTrue(world.level.levelEvents().contains(new Level.LevelEvent(2001, new BlockPos(0, 1, 12), Block.m_49956_(Blocks.DIRT.m_49966_()))));
		assertTrue(world.level.sentParticles().stream().anyMatch(p -> p.type() == ParticleTypes.f_123797_));
	}

	@Test
	void bearingShotRules() {
		shootBearingAt(Blocks.BEDROCK);
		world.tick(8);
		assertSame(Blocks.BEDROCK, world.block(0, 1, 12));
		// Bedrock stays and no level event is recorded.
		assertTrue(world.level.levelEvents().isEmpty());

		// A separate world, so its block and entity lists start empty. There the obsidian is gone
		// 17 ticks after the move starts.
		TestWorld obsidian = new TestWorld();
		obsidian.set(0, 1, 12, Blocks.f_50080_);
		obsidian.tick(1);
		obsidian.summon().initMove(MoveClass.SPECIAL1);
		obsidian.tick(17);
		assertSame(Blocks.AIR, obsidian.block(0, 1, 12));

		CrazyDiamondBearingProjectile far = shootBearingAt(Blocks.AIR);
		world.tick(20);
		// 40.75 is the start z of 0.75 plus 20 ticks at speed 2.
		assertTrue(far.m_20189_() < 40.75 && far.m_20068_() && far.m_20184_().f_82480_ == 0);
		world.tick(3);
		assertFalse(far.m_20068_());
		world.tick(1);
		assertTrue(far.m_20184_().f_82480_ < 0);

		ClientLevel client = new ClientLevel();
		LocalPlayer clientUser = new LocalPlayer(client);
		client.m_7967_(clientUser);
		CrazyDiamondEntity.BEARING_SHOT.perform(world.summon(clientUser), clientUser);
		// Performing the move on a client level spawns no projectile; only the user besides the
		// stand is present.
		assertEquals(List.of(clientUser), client.getAllEntities().stream().filter(e -> !(e instanceof CrazyDiamondEntity)).toList());
	}

	private CrazyDiamondBloodProjectile throwBlood(boolean crouchAtRelease) {
		world.tick(1);
		// Crouching when SPECIAL1 starts gives the blood throw instead of the bearing shot.
		world.user.m_20260_(true);
		world.summon().initMove(MoveClass.SPECIAL1);
		world.tick(9);
		// Crouching at release gives speed 1.33, and standing gives 0.66.
		world.user.m_20260_(crouchAtRelease);
		world.tick(1);
		return world.all(CrazyDiamondBloodProjectile.class).get(0);
	}

	@Test
	void bloodThrowHurtsAndBlindsTheEntityItHitsAndIsGone() {
		Zombie target = world.mob(0, 0, 5);
		CrazyDiamondBloodProjectile blood = throwBlood(true);
		assertEquals(1.33, blood.m_20184_().m_82553_(), 1e-6);
		assertSame(AbstractArrow.Pickup.CREATIVE_ONLY, blood.f_36705_);
		world.tick(4);
		// The hit takes 2 of the target's 20 health.
		assertEquals(18f, target.m_21223_());
		assertNotNull(target.m_21124_(MobEffects.f_19610_));
		assertTrue(blood.m_213877_());
	}

	@Test
	void bloodThrowRules() {
		Zombie otherUser = world.mob(0, 0, 8);
		world.summon(otherUser);
		EndCrystal crystal = world.spawn(EntityType.END_CRYSTAL.m_20615_(world.level), 0, 0.5, 4);
		CrazyDiamondBloodProjectile blood = throwBlood(true);
		world.tick(3);
		// The blood takes out the end crystal in its path and keeps flying.
		assertTrue(crystal.m_213877_());
		assertFalse(blood.m_213877_());
		world.tick(3);
		assertEquals(18f, otherUser.m_21223_());
		assertNotNull(otherUser.m_21124_(MobEffects.f_19610_));
		// The thrower is not hurt by their own blood.
		assertEquals(20f, world.user.m_21223_());
		assertTrue(blood.m_213877_());

		CrazyDiamondBloodProjectile grounded = throwBlood(false);
		assertEquals(0.66, grounded.m_20184_().m_82553_(), 1e-6);
		world.tick(12);
		// The slower, uncrouched throw is gone within 12 ticks without hitting anything.
		assertTrue(grounded.m_213877_());
	}
}
