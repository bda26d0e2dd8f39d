/*
 * Tests the addon's damage hooks, its server config option and its legacy id migration against a
 * TestWorld. Damage is checked through the static modifiers with hand-built damage sources. Timing
 * is checked by advancing the world with w.tick and testing both sides of each window. The config
 * test changes a shared option and restores it in finally.
 */
package com.norsania.crazydiamond;

import static com.norsania.crazydiamond.CrazyDiamondAddon.contentId;
import static com.norsania.crazydiamond.common.util.CrazyDiamondDamageDebuffHandler.modifyDamage;
import static com.norsania.crazydiamond.common.util.CrazyDiamondEnrageHandler.*;
import static com.norsania.crazydiamond.common.util.CrazyDiamondLegacyIdMigration.*;
import static com.norsania.crazydiamond.common.util.CrazyDiamondRecallHandler.*;
import static org.junit.jupiter.api.Assertions.*;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import java.util.List;
import java.util.UUID;
import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.attack.IAttacker;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.serverconfig.IntOption;
import net.arna.jcraft.api.stand.StandTypeUtil;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.nbt.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class DamageHooksConfigLegacyTest {
	/**
	 * OLD is the legacy stand id that migration rewrites to NEW.
	 */
	static final String OLD = "jcraft:crazy_diamond_sub", NEW = "jcraft_cd:crazy_diamond";

	static DamageSource hit(TestWorld w, Entity direct, Entity causing) {
		// Direct entity first, causing entity second; either may be null.
		return w.level.m_269111_().m_269390_(direct, causing);
	}

	static void assertVec(Vec3 expected, Vec3 v) {
		// The vectors count as equal when their distance is within 1e-9.
		assertEquals(0, v.m_82554_(expected), 1e-9);
	}

	@Test
	void healDoublesIncomingDamageUntilTheDebuffRunsOut() {
		TestWorld w = new TestWorld();
		Zombie mob = w.mob(0, 0, 2);
		mob.m_21153_(4f);
		w.summon().initMove(MoveClass.SPECIAL2);
		w.tick(10);
		// The heal adds 10 health: 4 before, 14 after ten ticks.
		assertEquals(14f, mob.m_21223_());
		// A zombie in a ClientLevel that reports the healed mob's UUID still takes 3, so the
		// doubling does not apply on the client.
		Zombie onClient = new Zombie(EntityType.ZOMBIE, new ClientLevel()) { public UUID m_20148_() { return mob.m_20148_(); } };
		assertEquals(3f, modifyDamage(onClient, 3f));
		// healed at game time 10, the debuff lasts 100 ticks
		w.tick(100);
		assertEquals(6f, modifyDamage(mob, 3f));
		w.tick(1);
		// At game time 111 the debuff is over and damage passes unchanged, also on a repeated
		// call.
		assertEquals(3f, modifyDamage(mob, 3f));
		assertEquals(3f, modifyDamage(mob, 3f));
	}

	@Test
	void firstFallWithin400TicksOfARecallIsHalvedOnce() {
		TestWorld w = new TestWorld();
		DamageSource fall = new DamageSource(DamageTypes.f_268671_, null, null);
		startRecallDash(w.user, new Vec3(0, 0, 6));
		w.tick(400);
		// A non-fall source passes unchanged and does not use up the halving.
		assertEquals(8f, modifyFallDamage(w.user, hit(w, null, null), 8f));
		assertEquals(4f, modifyFallDamage(w.user, fall, 8f));
		// The halving applies to one fall only.
		assertEquals(8f, modifyFallDamage(w.user, fall, 8f));
		startRecallDash(w.user, new Vec3(0, 0, 6));
		// 401 ticks after a new dash the window is closed, so the fall is not halved.
		w.tick(401);
		assertEquals(8f, modifyFallDamage(w.user, fall, 8f));
	}

	@Test
	void enragedCrazyDiamondOrItsUserDealsOneMoreDamage() {
		TestWorld w = new TestWorld();
		Zombie mob = w.mob(3, 0, 3);
		CrazyDiamondEntity cd = w.summon();
		assertEquals(3f, modifyOutgoingDamage(hit(w, cd, cd), 3f));
		cd.startEnraged();
		assertEquals(4f, modifyOutgoingDamage(hit(w, cd, cd), 3f));
		// The +1 applies when the stand is the direct entity, when the user causes the hit, or
		// when the user is the direct entity even if a mob causes it.
		assertEquals(4f, modifyOutgoingDamage(hit(w, null, w.user), 3f));
		assertEquals(4f, modifyOutgoingDamage(hit(w, w.user, mob), 3f));
		assertEquals(3f, modifyOutgoingDamage(hit(w, mob, mob), 3f));
		// Zero damage stays zero, so the bonus is not added to a hit that deals nothing.
		assertEquals(0f, modifyOutgoingDamage(hit(w, cd, cd), 0f));
	}

	@Test
	void enragedKnockbackAndUppercutLaunchAreScaledUntilTheRageEnds() {
		TestWorld w = new TestWorld();
		CrazyDiamondEntity cd = w.summon();
		IAttacker<CrazyDiamondEntity, CrazyDiamondEntity.State> other = () -> w.user;
		Vec3 push = new Vec3(0.4, 0.2, -0.8), up = new Vec3(0, 0.8, 0);
		cd.startEnraged();
		// Knockback is scaled by 1.25 (0.4→0.5, 0.2→0.25, −0.8→−1), and the uppercut's 0.8 upward
		// launch by 1.5 to 1.2.
		assertVec(new Vec3(0.5, 0.25, -1), modifyAttackKnockback(cd, push));
		assertVec(new Vec3(0, 1.2, 0), modifyUppercutLaunch(cd, up));
		// An attacker that is not the enraged stand is left unchanged.
		assertVec(push, modifyAttackKnockback(other, push));
		assertVec(up, modifyUppercutLaunch(other, up));
		// the rage lasts 200 ticks
		w.tick(199);
		assertVec(new Vec3(0.5, 0.25, -1), modifyAttackKnockback(cd, push));
		w.tick(1);
		assertVec(push, modifyAttackKnockback(cd, push));
		assertVec(up, modifyUppercutLaunch(cd, up));
	}

	@Test
	void healingPointsRechargeAtTheOperatorsSecondsClampedTo1To30() {
		TestWorld w = new TestWorld();
		IntOption option = IntOption.get(contentId("crazy_diamond_healing_point_recharge_seconds"));
		assertEquals(3, option.getValue());
		CrazyDiamondEntity cd = w.summon();
		cd.setHealingPoints(10);
		try {
			// {seconds set, ticks per point}
			for (int[] step : new int[][] {{3, 60}, {1, 20}, {0, 20}, {99, 600}}) {
				option.setValue(step[0]);
				float points = cd.getHealingPoints();
				w.tick(step[1] - 1);
				assertEquals(points, cd.getHealingPoints());
				w.tick(1);
				assertEquals(points + 1, cd.getHealingPoints());
			}
		} finally {
			// The option is shared state, so it is reset to its default of 3 even when an
			// assertion fails.
			option.setValue(3);
		}
	}

	@Test
	void legacyStandIdIsRewrittenWhereverItStands() {
		CompoundTag root = new CompoundTag(), nested = new CompoundTag(), inList = new CompoundTag();
		List.of(root, nested, inList).forEach(tag -> tag.m_128359_("id", OLD));
		root.m_128359_("Other", "jcraft:star_platinum");
		ListTag compounds = new ListTag(), strings = new ListTag();
		compounds.add(inList);
		strings.add(StringTag.m_129297_(OLD));
		strings.add(StringTag.m_129297_(OLD + "_2"));
		root.m_128365_("Nested", nested);
		root.m_128365_("Compounds", compounds);
		root.m_128365_("Strings", strings);
		// Four rewrites: the id in root, in the nested compound and in the listed compound, plus
		// the first string in the list. Matching is exact, so OLD + "_2" and the other stand id
		// are left as they are.
		assertEquals(4, migrateTag(root));
		List.of(root, nested, inList).forEach(tag -> assertEquals(NEW, tag.m_128461_("id")));
		assertEquals("jcraft:star_platinum", root.m_128461_("Other"));
		assertEquals(NEW, strings.get(0).m_7916_());
		assertEquals(OLD + "_2", strings.get(1).m_7916_());

		CompoundTag field = new CompoundTag();
		field.m_128359_("Type", OLD);
		// The legacy id does not resolve as a stand type until migrateStringField has rewritten
		// the field.
		assertNull(StandTypeUtil.readFromNBT(field, "Type"));
		assertTrue(migrateStringField(field, "Type"));
		assertSame(Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY).get(contentId("crazy_diamond")), StandTypeUtil.readFromNBT(field, "Type"));
	}
}
