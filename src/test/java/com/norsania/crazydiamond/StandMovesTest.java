/*
 * Drives the Crazy Diamond stand through a TestWorld, ticking the level step by step and checking
 * moves, healing points, effects, blocks and particles at exact tick counts. Most tests summon a
 * stand, start a move with initMove, tick, and then read the stand, the entities nearby or the
 * world's blocks. The heal helper rebuilds a stand in a known state before each heal, so cases can
 * follow one another on the same target. Healing points live in level data per user and outlast a
 * single stand. The last test builds moves from plain maps through the move-type registry's
 * codecs.
 */
package com.norsania.crazydiamond;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norsania.crazydiamond.common.attack.moves.CrazyBeatdownFinishMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyBeatdownGrabMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondJumpMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondTossMove;
import com.norsania.crazydiamond.common.attack.moves.HealingMove;
import com.norsania.crazydiamond.common.attack.moves.YoAngeloMove;
import com.norsania.crazydiamond.common.register.ParticleRegistry;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.util.CrazyDiamondDamageDebuffHandler;
import com.norsania.crazydiamond.common.util.CrazyDiamondHealingPointData;
import com.norsania.crazydiamond.common.util.TemporaryStonePrisonHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.attack.StateContainer;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.common.entity.projectile.ItemTossProjectile;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class StandMovesTest {
	/**
	 * JUnit builds a new instance of this class for each test method by default, so each test gets
	 * its own level, floor and user.
	 */
	private final TestWorld world = new TestWorld();

	/**
	 * Runs one level tick before the summon, so the stand appears on the world's second tick and
	 * not its first.
	 */
	private CrazyDiamondEntity summonOnGround() {
		world.tick(1);
		return world.summon();
	}

	/**
	 * Only the last command AzCommand recorded for the stand can be read, so this checks the most
	 * recent animation and nothing before it.
	 */
	private static String animation(CrazyDiamondEntity stand) {
		return AzCommand.lastSentTo(stand).animationName();
	}

	/**
	 * Gives 0 when m_21124_ finds no DAZED entry, else the number m_19557_ gives for it; the Yo
	 * Angelo tests compare this to 40 and 20.
	 */
	private static int stun(LivingEntity entity) {
		return entity.m_21124_(JCraft.DAZED) == null ? 0 : entity.m_21124_(JCraft.DAZED).m_19557_();
	}

	/**
	 * Compares each component within 1e-6, since the values are doubles that come out of
	 * arithmetic.
	 */
	private static void assertVec(double x, double y, double z, Vec3 actual) {
		assertEquals(x, actual.f_82479_, 1e-6);
		assertEquals(y, actual.f_82480_, 1e-6);
		assertEquals(z, actual.f_82481_, 1e-6);
	}

	@Test
	void summonedStandStartsTheMoveBoundToEachKey() {
		CrazyDiamondEntity stand = summonOnGround();
		assertSame(stand, JUtils.getStand(world.user));
		assertEquals("animation.crazy_diamond.summon", animation(stand));
		// Maps each key to the move it must start for a user who is not crouching.
		Map<MoveClass, AbstractMove<?, ?>> moves = Map.of(MoveClass.LIGHT, CrazyDiamondEntity.LIGHT, MoveClass.HEAVY, CrazyDiamondEntity.HEAVY,
				MoveClass.BARRAGE, CrazyDiamondEntity.BARRAGE, MoveClass.SPECIAL1, CrazyDiamondEntity.BEARING_SHOT,
				MoveClass.SPECIAL2, CrazyDiamondEntity.HEAL, MoveClass.SPECIAL3, CrazyDiamondEntity.YO_ANGELO, MoveClass.UTILITY, CrazyDiamondEntity.JUMP,
				MoveClass.ULTIMATE, CrazyDiamondEntity.STUPID_HAIR, MoveClass.TOSS, CrazyDiamondEntity.TOSS_CHARGE);
		// Lists only HEAVY, SPECIAL1 and SPECIAL2, each checked against its crouch variant.
		Map<MoveClass, AbstractMove<?, ?>> crouching = Map.of(MoveClass.HEAVY, CrazyDiamondEntity.UPPERCUT,
				MoveClass.SPECIAL1, CrazyDiamondEntity.BLOOD_THROW, MoveClass.SPECIAL2, CrazyDiamondEntity.HEAL_HALF);
		for (Map<MoveClass, AbstractMove<?, ?>> map : List.of(moves, crouching)) {
			// The flag is true only while the crouch table is walked, so the same user is tried in
			// both states.
			world.user.m_20260_(map == crouching);
			map.forEach((key, move) -> {
				// Each key gets a stand summoned after m_146870_ on the last one, so no move from
				// an earlier key is still current.
				JUtils.getStand(world.user).m_146870_();
				CrazyDiamondEntity fresh = world.summon();
				assertTrue(fresh.initMove(key), key.name());
				assertSame(move, fresh.getCurrentMove(), key.name());
			});
		}
		// The flag from the last loop pass is still true here, so HEAVY must play the uppercut
		// animation.
		JUtils.getStand(world.user).m_146870_();
		CrazyDiamondEntity crouched = world.summon();
		crouched.initMove(MoveClass.HEAVY);
		assertEquals("animation.crazy_diamond.uppercut", animation(crouched));
	}

	@Test
	void healingPointsRegenerateAndAreKeptPerUserAcrossSummons() {
		CrazyDiamondEntity stand = summonOnGround();
		world.tick(1);
		assertEquals(20f, stand.getHealingPoints());
		// At full points the regen counter sits at 0, so after dropping to 15 nothing returns for
		// 59 ticks and one point comes back on the 60th.
		stand.setHealingPoints(15f);
		world.tick(59);
		assertEquals(15f, stand.getHealingPoints());
		world.tick(1);
		assertEquals(16f, stand.getHealingPoints());
		// Regen goes on with no stand: 120 ticks later a new stand for the same user reads 16 +
		// 120 / 60 = 18.
		stand.m_146870_();
		world.tick(120);
		CrazyDiamondEntity again = world.summon();
		world.tick(1);
		assertEquals(18f, again.getHealingPoints());

		again.setEnragedTicks(7);
		// Saving writes points, the regen counter and enraged ticks under these keys.
		CompoundTag tag = new CompoundTag();
		again.m_7380_(tag);
		assertEquals(18f, tag.m_128457_("HealingPoints"));
		assertEquals(2, tag.m_128451_("HealingPointRegenTicks"));
		assertEquals(7, tag.m_128451_("EnragedTicks"));
		// An entity built straight from the level, with no summon, still takes points and enraged
		// ticks from the tag.
		CrazyDiamondEntity loaded = new CrazyDiamondEntity(world.level);
		loaded.m_7378_(tag);
		assertEquals(18f, loaded.getHealingPoints());
		assertEquals(7, loaded.getEnragedTicks());
	}

	@Test
	void healingPointRules() {
		CrazyDiamondEntity stand = summonOnGround();
		world.tick(1);
		// The level-wide store keyed by the user already holds the full 20 after one tick.
		assertEquals(20f, CrazyDiamondHealingPointData.get(world.level).getState(world.user.m_20148_()).healingPoints());
		world.tick(100);
		CompoundTag full = new CompoundTag();
		stand.m_7380_(full);
		// At full points the counter stays at 0 and does not count up.
		assertEquals(0, full.m_128451_("HealingPointRegenTicks"));
		// Points are held to 0..20: setting 25 reads back 20, and taking 30 from 20 leaves 0, not
		// −10.
		stand.setHealingPoints(25f);
		assertEquals(20f, stand.getHealingPoints());
		stand.consumeHealingPoints(30f);
		assertEquals(0f, stand.getHealingPoints());

		stand.setHealingPoints(19f);
		// 1000 ticks would give 16 points, but 19 stops at the cap of 20 and the counter is back
		// at 0 with no leftover ticks.
		stand.m_146870_();
		world.tick(1000);
		CrazyDiamondEntity again = world.summon();
		world.tick(1);
		CompoundTag restored = new CompoundTag();
		again.m_7380_(restored);
		assertEquals(20f, again.getHealingPoints());
		assertEquals(0, restored.m_128451_("HealingPointRegenTicks"));
	}

	/**
	 * Takes m_146870_ on the current stand first, so a stand must already exist: each caller
	 * summons one before its first heal. It then loads the given points, sets skin and rage, sets
	 * the target to 1 through m_21153_, starts SPECIAL2 and runs 10 ticks.
	 */
	private CrazyDiamondEntity heal(Zombie target, boolean crouch, float points, boolean enraged, int skin) {
		JUtils.getStand(world.user).m_146870_();
		CrazyDiamondEntity stand = world.summon();
		world.tick(1);
		CompoundTag state = new CompoundTag();
		// Loading a tag pins the regen counter to 0 along with the points, so regen can't add a
		// point during the 10 ticks.
		state.m_128350_("HealingPoints", points);
		state.m_128405_("HealingPointRegenTicks", 0);
		stand.m_7378_(state);
		stand.setSkin(skin);
		if (enraged) {
			stand.startEnraged();
		}
		target.m_21153_(1f);
		world.user.m_20260_(crouch);
		// Cleared here so particles() holds only this heal's particles.
		world.level.sentParticles().clear();
		stand.initMove(MoveClass.SPECIAL2);
		world.tick(10);
		return stand;
	}

	private List<ParticleOptions> particles() {
		// Particle types in the order the level recorded them, so tests check both colours and
		// order.
		return world.level.sentParticles().stream().map(ServerLevel.SentParticles::type).toList();
	}

	@Test
	void healHealsTheNearestEntityInReachForPointsAndDebuffsIt() {
		Zombie near = world.mob(0, 0, 2);
		Zombie far = world.mob(0.4, 0, 2.5);
		far.m_21153_(1f);
		summonOnGround();
		CrazyDiamondEntity stand = heal(near, false, 20f, false, 0);
		// With 20 points the nearest target goes from 1 to 11 at a cost of 10 points; the mob
		// farther off stays at 1, so one entity is healed.
		assertEquals(11f, near.m_21223_());
		assertEquals(1f, far.m_21223_());
		assertEquals(10f, stand.getHealingPoints());
		// The healed target takes double damage: still 2 after 100 more ticks, back to 1 on the
		// tick after.
		assertEquals(2f, CrazyDiamondDamageDebuffHandler.modifyDamage(near, 1f));
		world.tick(100);
		assertEquals(2f, CrazyDiamondDamageDebuffHandler.modifyDamage(near, 1f));
		world.tick(1);
		assertEquals(1f, CrazyDiamondDamageDebuffHandler.modifyDamage(near, 1f));
		// Skin 0 sends a blue heart, then a red one.
		assertEquals(List.of(ParticleRegistry.CRAZY_DIAMOND_HEART_BLUE.get(), ParticleRegistry.CRAZY_DIAMOND_HEART_RED.get()), particles());
	}

	@Test
	void healRules() {
		Zombie target = world.mob(0, 0, 2);
		summonOnGround();
		record Case(boolean crouch, float points, boolean enraged, float healed, float pointsLeft, float multiplier) {
		}
		// Fields are crouch, points, enraged, m_21223_ gained, points left and damage multiplier.
		// Crouching, or standing with 7 points, gives 5 for 5 points and 1.5x; 3 points give 3 and
		// drain to 0; 0 points give nothing and leave damage at 1x; enraged gives 10 for only 5
		// points with 3.5x. Standing with 20 points gives 10 for 10 with 2x, as in the test above.
		for (Case c : List.of(new Case(true, 20f, false, 5f, 15f, 1.5f), new Case(false, 7f, false, 5f, 2f, 1.5f),
				new Case(false, 3f, false, 3f, 0f, 1.5f), new Case(false, 0f, false, 0f, 0f, 1f), new Case(false, 20f, true, 10f, 15f, 3.5f))) {
			CrazyDiamondEntity stand = heal(target, c.crouch, c.points, c.enraged, 0);
			assertEquals(1f + c.healed, target.m_21223_(), c.toString());
			assertEquals(c.pointsLeft, stand.getHealingPoints(), c.toString());
			assertEquals(c.multiplier, CrazyDiamondDamageDebuffHandler.modifyDamage(target, 1f), c.toString());
			// Every case reuses the same target, so 201 ticks pass before the next one to let the
			// last multiplier end.
			world.tick(201);
		}
		// Skin 2 sends pink then green, skin 3 blue then purple.
		heal(target, false, 20f, false, 2);
		assertEquals(List.of(ParticleRegistry.CRAZY_DIAMOND_HEART_PINK.get(), ParticleRegistry.CRAZY_DIAMOND_HEART_GREEN.get()), particles());
		heal(target, false, 20f, false, 3);
		assertEquals(List.of(ParticleRegistry.CRAZY_DIAMOND_HEART_BLUE.get(), ParticleRegistry.CRAZY_DIAMOND_HEART_PURPLE.get()), particles());

		// At z = 6 the target is out of reach: it stays at 1 and the 20 points are not spent.
		target.m_146884_(new Vec3(0, 0, 6));
		CrazyDiamondEntity alone = heal(target, false, 20f, false, 0);
		assertEquals(1f, target.m_21223_());
		assertEquals(20f, alone.getHealingPoints());

		// A mob with its own stand is not passed over: at z = 4 it is nearer than the target at z
		// = 6 and goes from 4 to 14.
		Zombie otherUser = world.mob(0, 0, 4);
		otherUser.m_21153_(4f);
		world.summon(otherUser);
		heal(target, false, 20f, false, 0);
		assertEquals(14f, otherUser.m_21223_());
	}

	@Test
	void yoAngeloImprisonsTheTargetInStoneUntilTheOldBlocksComeBack() {
		Zombie target = world.mob(0.3, 0, 2.2);
		CrazyDiamondEntity stand = summonOnGround();
		stand.initMove(MoveClass.SPECIAL3);
		world.tick(17);
		// By tick 17 the target is moved from (0.3, 2.2) to the centre of block (0, 2), x 0.5 and
		// z 2.5, with zero motion.
		assertVec(0.5, 0, 2.5, target.m_20182_());
		assertVec(0, 0, 0, target.m_20184_());
		// The cells at y 0 and 1 of that column now hold the same block as the floor, and DAZED
		// reads 40.
		assertSame(Blocks.f_50069_, world.block(0, 0, 2));
		assertSame(Blocks.f_50069_, world.block(0, 1, 2));
		assertEquals(40, stun(target));
		// The prison lasts 40 ticks: still there after 39, and on the 40th both cells go back to
		// what they held before, here air.
		world.tick(39);
		assertSame(Blocks.f_50069_, world.block(0, 1, 2));
		world.tick(1);
		assertSame(Blocks.AIR, world.block(0, 0, 2));
		assertSame(Blocks.AIR, world.block(0, 1, 2));
	}

	@Test
	void yoAngeloRules() {
		Zombie target = world.mob(0.5, 0, 2.5);
		world.set(0, 0, 3, Blocks.f_50080_);
		world.set(0, 1, 3, Blocks.f_50080_);
		CrazyDiamondEntity stand = summonOnGround();
		stand.initMove(MoveClass.SPECIAL3);
		world.tick(17);
		// Here the target ends centred on block (0, 3), whose two cells held f_50080_; those cells
		// are replaced as well.
		assertVec(0.5, 0, 3.5, target.m_20182_());
		assertSame(Blocks.f_50069_, world.block(0, 1, 3));
		// A cell changed while the prison stands keeps the change: DIRT stays at y 0, while the
		// cell left alone at y 1 gets f_50080_ back.
		world.set(0, 0, 3, Blocks.DIRT);
		world.tick(40);
		assertSame(Blocks.DIRT, world.block(0, 0, 3));
		assertSame(Blocks.f_50080_, world.block(0, 1, 3));

		// Three cases where trap returns false: a CHEST in the cell at y 0, BEDROCK at y 1, and a
		// prisoner at y 319, where the BEDROCK at y 2 is far below it. Each case uses its own
		// TestWorld, so no blocks carry over.
		for (int blocked = 0; blocked < 3; blocked++) {
			TestWorld other = new TestWorld();
			Zombie prisoner = other.mob(0.5, blocked == 2 ? 319 : 0, 2.5);
			other.set(0, blocked, 2, blocked == 0 ? Blocks.CHEST : Blocks.BEDROCK);
			assertFalse(TemporaryStonePrisonHandler.trap(other.level, prisoner, 40, other.user));
			// Only x and z are checked, as y is compared with itself: the prisoner stays at 0.5
			// and 2.5, and the first particle sent is a block particle.
			assertVec(0.5, prisoner.m_20186_(), 2.5, prisoner.m_20182_());
			assertInstanceOf(BlockParticleOption.class, other.level.sentParticles().get(0).type());
		}

		// At z = 7 there is no one to trap, and DAZED on the user reads 20 instead.
		target.m_146884_(new Vec3(0, 0, 7));
		JUtils.getStand(world.user).m_146870_();
		world.summon().initMove(MoveClass.SPECIAL3);
		world.tick(17);
		assertEquals(20, stun(world.user));
	}

	@Test
	void jumpLaunchesTheUserAlongHisLookOrDashesToTheThrownItem() {
		CrazyDiamondEntity stand = summonOnGround();
		world.user.m_146922_(-90f);
		// With m_146922_ set to −90, five ticks after the start the velocity is 1.5 along x and
		// 0.5 along y.
		assertTrue(stand.initMove(MoveClass.UTILITY));
		world.tick(5);
		assertVec(1.5, 0.5, 0, world.user.m_20184_());
		world.tick(9);
		// Fourteen ticks in, m_20096_ is still false and a second UTILITY is refused.
		assertFalse(world.user.m_20096_());
		assertFalse(stand.initMove(MoveClass.UTILITY));

		world.user.m_146922_(0f);
		world.user.m_146884_(Vec3.f_82478_);
		world.tick(30);
		stand.initMove(MoveClass.TOSS);
		world.tick(22);
		ItemTossProjectile thrown = world.all(ItemTossProjectile.class).get(0);
		stand.initMove(MoveClass.UTILITY);
		world.tick(4);
		// The offset is measured from 0.9 above the user's position, one tick before the dash.
		Vec3 toItem = thrown.m_20182_().m_82546_(world.user.m_20182_().m_82520_(0, 0.9, 0));
		world.tick(1);
		// Speed is the distance over 6, held to 1.75..6: an item 6 away gives 1, raised to 1.75;
		// one 24 away gives 4; anything past 36 stays at 6.
		Vec3 dash = toItem.m_82541_().m_82490_(Math.max(1.75, Math.min(6, toItem.m_82553_() / 6)));
		assertVec(dash.f_82479_, dash.f_82480_, dash.f_82481_, world.user.m_20184_());
		// Dashing to the item uses it up, so nothing is left to recall.
		assertFalse(stand.hasRecallableThrownItem());
	}

	@Test
	void stupidHairEnragesTheStandFor200Ticks() {
		CrazyDiamondEntity stand = summonOnGround();
		stand.initMove(MoveClass.ULTIMATE);
		assertEquals(200, stand.getEnragedTicks());
		world.tick(199);
		assertTrue(stand.isEnraged());
		world.tick(1);
		assertFalse(stand.isEnraged());
	}

	@Test
	void tossChargesThenThrowsAnItemOwnedByTheUserAndRemembersItWhileItFlies() {
		world.set(0, 1, 6, Blocks.DIRT);
		CrazyDiamondEntity stand = summonOnGround();
		stand.initMove(MoveClass.TOSS);
		// After 21 ticks TOSS has taken over from TOSS_CHARGE and plays itemthrow; the item spawns
		// on the next tick, owned by the user.
		world.tick(21);
		assertSame(CrazyDiamondEntity.TOSS, stand.getCurrentMove());
		assertEquals("animation.crazy_diamond.itemthrow", animation(stand));
		world.tick(1);
		ItemTossProjectile thrown = world.all(ItemTossProjectile.class).get(0);
		assertSame(world.user, thrown.m_19749_());
		assertTrue(stand.hasRecallableThrownItem());
		// Three ticks later, with DIRT placed at (0, 1, 6) ahead of the user, the stand no longer
		// reports the item as recallable.
		world.tick(3);
		assertFalse(stand.hasRecallableThrownItem());
	}

	@Test
	void lightPressedDuringLightStartsTheFollowup() {
		CrazyDiamondEntity stand = summonOnGround();
		stand.initMove(MoveClass.LIGHT);
		// Two ticks into LIGHT, HEAVY is refused but LIGHT is accepted and starts LIGHT_FOLLOWUP.
		world.tick(2);
		assertFalse(stand.initMove(MoveClass.HEAVY));
		assertTrue(stand.initMove(MoveClass.LIGHT));
		assertSame(CrazyDiamondEntity.LIGHT_FOLLOWUP, stand.getCurrentMove());
		assertEquals("animation.crazy_diamond.light_followup", animation(stand));
	}

	@Test
	void crazyBeatdownGrabsTheNearestTargetThenBeatsItOnItsFrames() {
		Zombie target = world.mob(0, 0, 2);
		world.mob(0.4, 0, 2.4);
		CrazyDiamondEntity stand = summonOnGround();
		CrazyBeatdownFinishMove finish = new CrazyBeatdownFinishMove(0, 0, CrazyBeatdownFinishMove.SEQUENCE_DURATION, 0f);
		// The grab is built by hand so that the finish move it hands over to is the one checked
		// below.
		stand.startMove(new CrazyBeatdownGrabMove(0, 5, 10, 0.75f, 0f, 0, 1.5f, 0f, 0f, finish, new StateContainer<>("BARRAGE"), 20, 1.0), new StateContainer<>("HEAVY"));
		world.tick(5);
		// Five ticks in, the grab has caught the nearer mob, 2 away against 2.43, and handed over
		// to the finish move with the barrage animation.
		assertSame(target, stand.getBeatdownTarget());
		assertSame(finish, stand.getCurrentMove());
		assertEquals("animation.crazy_diamond.barrage", animation(stand));
		// The finish does nothing for 39 ticks; on the 40th m_21223_ goes from 20 to 19, 71 ticks
		// later it reads 3, and one tick after that 0, which clears the remembered target.
		world.tick(39);
		assertEquals(20f, target.m_21223_());
		world.tick(1);
		assertEquals(19f, target.m_21223_());
		world.tick(71);
		assertEquals(3f, target.m_21223_());
		world.tick(1);
		assertEquals(0f, target.m_21223_());
		assertNull(stand.getBeatdownTarget());

		Zombie weak = world.mob(0, 0, 2);
		stand.rememberBeatdownTarget(weak);
		// Calling the same frame twice leaves 19, one below 20.
		finish.activeTick(stand, finish.getDuration() - 40);
		finish.activeTick(stand, finish.getDuration() - 40);
		assertEquals(19f, weak.m_21223_());
		weak.m_21153_(0f);
		// Once the target has been set to 0 through m_21153_, the call at duration − 44 clears the
		// remembered target.
		finish.activeTick(stand, finish.getDuration() - 44);
		assertNull(stand.getBeatdownTarget());
	}

	/**
	 * Takes more as key, value pairs, overwriting any earlier key, so with(base, "duration", 113)
	 * turns 12 into 113; an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, Object> with(Map<String, Object> fields, Object... more) {
		Map<String, Object> all = new HashMap<>(fields);
		for (int i = 0; i < more.length; i += 2) {
			all.put((String) more[i], more[i + 1]);
		}
		return all;
	}

	private static AbstractMove<?, ?> decode(String type, Map<String, Object> fields) {
		// Finds the move type by its addon id in the move-type registry and parses the map with
		// that type's codec.
		return Registry.byKey(JRegistries.MOVE_TYPE_REGISTRY_KEY).get(CrazyDiamondAddon.contentId(type)).getCodec().parse(fields);
	}

	@Test
	void eachMoveTypeDecodesAMoveFromItsNamedFields() {
		Map<String, Object> base = Map.of("cooldown", 30, "windup", 4, "duration", 12, "move_distance", 0.5, "hyper_armor", true);
		Map<String, Object> attack = with(base, "damage", 3, "stun", 7, "hitbox_size", 1.25, "knockback", 0.5, "offset", 0.1, "block_stun", 6);
		for (String type : List.of("bearing_shot_move", "blood_throw_move", "stupid_hair_move", "crazy_beatdown_finish_move")) {
			AbstractMove<?, ?> move = decode(type, base);
			// These four types take only the base fields, and each reads back cooldown 30, windup
			// 4, duration 12, move distance 0.5 as a float, and hyper armor.
			assertEquals(List.of(30, 4, 12, 0.5f, true), List.of(move.getCooldown(), move.getWindup(), move.getDuration(), move.getMoveDistance(), move.hasHyperArmor()), type);
		}
		assertEquals(3f, ((YoAngeloMove) decode("yo_angelo_move", attack)).getDamage());
		assertEquals(6, ((YoAngeloMove) decode("yo_angelo_move", attack)).getBlockStun());
		assertEquals(1.5f, ((CrazyDiamondJumpMove) decode("crazy_diamond_jump_move", with(base, "strength", 1.5))).getStrength());
		CrazyDiamondTossMove toss = (CrazyDiamondTossMove) decode("crazy_diamond_toss_move", with(base, "velocity_multiplier", 0.2, "spread_multiplier", 0.7));
		assertEquals(List.of(0.2f, 0.7f, 12), List.of(toss.getVelocityMultiplier(), toss.getSpreadMultiplier(), toss.getDuration()));
		Map<String, Object> heal = with(attack, "health", 8, "damage_multiplier", 1.75, "fall_back_to_half", true);
		HealingMove healing = (HealingMove) decode("healing_move", heal);
		// With no debuff_duration_ticks the value is 100, and hitbox_size 1.25 comes from the
		// attack fields.
		assertEquals(List.of(8f, 1.75f, 100, true, 1.25f), List.of(healing.getHealth(), healing.getDamageMultiplier(), healing.getDebuffDurationTicks(), healing.isFallBackToHalf(), healing.getHitboxSize()));
		assertEquals(40, ((HealingMove) decode("healing_move", with(heal, "debuff_duration_ticks", 40))).getDebuffDurationTicks());
		CrazyBeatdownGrabMove grab = (CrazyBeatdownGrabMove) decode("crazy_beatdown_grab_move", with(attack, "hit_state", "BARRAGE", "grab_duration", 25, "grab_offset", 1.1,
				"hit_move", with(base, "type", "jcraft_cd:crazy_beatdown_finish_move", "duration", 113)));
		assertEquals(List.of(113, "BARRAGE", 25, 1.1), List.of(grab.getHitMove().getDuration(), grab.getHitState().name(), grab.getGrabDuration(), grab.getGrabOffset()));
		assertInstanceOf(CrazyBeatdownFinishMove.class, grab.getHitMove());
		// Without health, damage_multiplier and fall_back_to_half, the attack fields do not parse
		// as a healing move.
		assertThrows(IllegalArgumentException.class, () -> decode("healing_move", attack));
	}
}
