/*
 * Defines the Crazy Diamond stand entity: its attack constants, its animation states, and two
 * synced values, healing points and an enraged countdown. The attacks are static objects chained
 * through followups and crouching variants, and registerMoves binds them to move classes and
 * animation states through MOVE_SET. Each server-side m_8119_ call restores the user's saved
 * healing-point state once, counts down enragement, advances the recall dash and regenerates
 * healing points. Healing points are also kept per user UUID in CrazyDiamondHealingPointData,
 * stamped with game time, so time spent away is credited on the next restore. The entity also
 * remembers a thrown item for recall and a beatdown target whose damage frames are counted once
 * each.
 */
package com.norsania.crazydiamond.common.stand;

import com.norsania.crazydiamond.CrazyDiamondAddon;
import com.norsania.crazydiamond.common.attack.moves.BearingShotMove;
import com.norsania.crazydiamond.common.attack.moves.BloodThrowMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondJumpMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondTossMove;
import com.norsania.crazydiamond.common.attack.moves.HealingMove;
import com.norsania.crazydiamond.common.attack.moves.StupidHairMove;
import com.norsania.crazydiamond.common.attack.moves.YoAngeloMove;
import com.norsania.crazydiamond.common.config.CrazyDiamondConfig;
import com.norsania.crazydiamond.common.register.SoundRegistry;
import com.norsania.crazydiamond.common.register.StandTypeRegistry;
import com.norsania.crazydiamond.common.util.CrazyDiamondHealingPointData;
import com.norsania.crazydiamond.common.util.CrazyDiamondRecallHandler;

import java.util.Optional;

import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import mod.azure.azurelib.animation.play_behavior.AzPlayBehaviors;

import net.arna.jcraft.api.Attacks;
import net.arna.jcraft.api.attack.MoveMap;
import net.arna.jcraft.api.attack.MoveSet;
import net.arna.jcraft.api.attack.MoveSetManager;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.registry.JSoundRegistry;
import net.arna.jcraft.api.stand.StandData;
import net.arna.jcraft.api.stand.StandEntity;
import net.arna.jcraft.api.stand.StandInfo;
import net.arna.jcraft.api.stand.SummonData;
import net.arna.jcraft.common.attack.moves.shared.MainBarrageAttack;
import net.arna.jcraft.common.attack.moves.shared.SimpleAttack;
import net.arna.jcraft.common.attack.moves.shared.SimpleUppercutAttack;
import net.arna.jcraft.common.attack.moves.shared.TossChargeMove;
import net.arna.jcraft.common.util.JParticleType;
import net.arna.jcraft.common.util.StandAnimationState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.joml.Vector3f;

public class CrazyDiamondEntity extends StandEntity<CrazyDiamondEntity, CrazyDiamondEntity.State> {
    /**
     * Summon animation command; it holds on its last frame rather than looping, and it is sent
     * only through playSummonAnimation.
     */
    private static final AzCommand SUMMON_ANIMATION = AzCommand.create(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.summon", AzPlayBehaviors.HOLD_ON_LAST_FRAME);
    /**
     * Upper bound and initial value of the synced healing-point pool; every write goes through
     * setHealingPointsInternal, which clamps to 0..20.
     */
    public static final int MAX_HEALING_POINTS = 20; //healing point system
    public static final float FULL_HEAL_AMOUNT = 10f;
    public static final float HALF_HEAL_AMOUNT = 5f;
    public static final float FULL_HEAL_DAMAGE_MULTIPLIER = 2.0f;
    public static final float HALF_HEAL_DAMAGE_MULTIPLIER = 1.5f;
    /**
     * Durations are seconds times 20 ticks, so the full heal's debuff lasts 100 ticks and the half
     * heal's debuff lasts 200, twice as long for half the healing.
     */
    public static final int FULL_HEAL_DEBUFF_DURATION_TICKS = 5 * 20;
    public static final int HALF_HEAL_DEBUFF_DURATION_TICKS = 10 * 20;
    /**
     * Value written by startEnraged, 10 seconds or 200 ticks; m_8119_ removes one tick per call.
     */
    public static final int ENRAGED_DURATION_TICKS = 10 * 20;
    public static final float ENRAGED_DAMAGE_BONUS = 1.0f;
    public static final float ENRAGED_KNOCKBACK_MULTIPLIER = 1.25f;
    public static final float ENRAGED_UPPERCUT_STRENGTH_MULTIPLIER = 1.5f;
    public static final float ENRAGED_HEAL_POINT_COST_MULTIPLIER = 0.5f;
    public static final float ENRAGED_HEAL_DAMAGE_MULTIPLIER_BONUS = 1.5f;
    /**
     * Move set for this stand type; registerMoves fills it, and State.class supplies the animation
     * states it maps to.
     */
    public static final MoveSet<CrazyDiamondEntity, State> MOVE_SET = MoveSetManager.create(StandTypeRegistry.CRAZY_DIAMOND, CrazyDiamondEntity::registerMoves, State.class);
    /**
     * Stand metadata; the three skinName calls add three skin names in order to one StandInfo.
     */
    public static final StandData DATA = StandData.builder()
            .idleRotation(225f)
            .evolution(false)
            .obtainable(true)
            .info(StandInfo.builder()
                    .name(Component.m_237115_("entity.jcraft_cd.crazy_diamond"))
                    .proCount(2)
                    .conCount(2)
                    .skinName(Component.m_237113_("Contrasted"))
                    .skinName(Component.m_237113_("Insane Rose Quartz"))
                    .skinName(Component.m_237113_("Shining"))
                    .build())
            .summonData(SummonData.of(SoundRegistry.SUMMON))
            .build();

    // region attacks
    public static final SimpleUppercutAttack<CrazyDiamondEntity> UPPERCUT = new SimpleUppercutAttack<CrazyDiamondEntity>(20, 8, 14, 0.75f, 6f, 30, 1.5f, 0.25f, -0.6f, 0.75f)
            .withAnim(State.UPPERCUT)
            .withImpactSound(JSoundRegistry.IMPACT_1)
            .withExtraHitBox(0d, 0.35d, 1.25d)
            .withHitSpark(JParticleType.HIT_SPARK_2)
            .withInfo(Component.m_237115_("crazydiamond.move.uppercut"), Component.m_237115_("crazydiamond.move.uppercut.desc"));

    /**
     * Second hit of the light string, reached through LIGHT's withFollowup rather than registered
     * on its own.
     */
    public static final SimpleAttack<CrazyDiamondEntity> LIGHT_FOLLOWUP = new SimpleAttack<CrazyDiamondEntity>(0, 6, 10, 0.75f, 6f, 8, 1.5f, 1f, -0.25f)
            .withAnim(State.LIGHT_FOLLOWUP)
            .withImpactSound(JSoundRegistry.IMPACT_1)
            .withLaunch()
            .withBlockStun(4)
            .withExtraHitBox(0d, 0d, 1d)
            .withHitSpark(JParticleType.HIT_SPARK_2)
            .withInfo(Component.m_237115_("crazydiamond.move.light_followup"), Component.m_237115_("crazydiamond.move.light_followup.desc"));

    /**
     * Registered as the immediate LIGHT move; initMove also tries a LIGHT followup before anything
     * else.
     */
    public static final SimpleAttack<CrazyDiamondEntity> LIGHT = SimpleAttack.<CrazyDiamondEntity>lightAttack(5, 7, 0.75f, 5, 10, 0.2f, -0.1f)
            .withFollowup(LIGHT_FOLLOWUP)
            .withImpactSound(JSoundRegistry.IMPACT_1)
            .withInfo(Component.m_237115_("crazydiamond.move.light"), Component.m_237115_("crazydiamond.move.light.desc"));

    /**
     * Standing heavy; the crouching variant swaps in UPPERCUT, matching the State.UPPERCUT crouch
     * mapping in registerMoves.
     */
    public static final SimpleAttack<CrazyDiamondEntity> HEAVY = new SimpleAttack<CrazyDiamondEntity>(0, 20, 30, 1f, 10f, 14, 2f, 1.5f, 0f)
            .withAnim(State.HEAVY)
            .withSound(SoundRegistry.HEAVY)
            .withImpactSound(JSoundRegistry.IMPACT_8)
            .withHitSpark(JParticleType.HIT_SPARK_3)
            .withExtraHitBox(1.5d)
            .withBlockStun(9)
            .withHyperArmor()
            .withLaunch()
            .withCrouchingVariant(UPPERCUT)
            .withInfo(Component.m_237115_("crazydiamond.move.heavy"), Component.m_237115_("crazydiamond.move.heavy.desc"));

    /**
     * Main barrage; its last argument comes from a vanilla block value rather than a literal.
     */
    public static final MainBarrageAttack<CrazyDiamondEntity> BARRAGE = new MainBarrageAttack<CrazyDiamondEntity>(280, 0, 40, 0.75f, 1.0f, 30, 2.0f, 0.25f, 0f, 3, Blocks.f_50080_.m_155943_())
            .withSound(SoundRegistry.BARRAGE)
            .withInfo(Component.m_237115_("jcraft.generic.barrage"), Component.m_237115_("crazydiamond.move.barrage.desc"));

    /**
     * Crouching form of BEARING_SHOT; registerMoves maps the SPECIAL1 crouch to State.BLOOD_THROW.
     */
    public static final BloodThrowMove BLOOD_THROW = new BloodThrowMove(160, 10, 16, 0.75f)
            .withAnim(State.BLOOD_THROW)
            .withInfo(Component.m_237115_("crazydiamond.move.blood_throw"), Component.m_237115_("crazydiamond.move.blood_throw.desc"));

    /**
     * SPECIAL1 move; standing fires bearing shot and crouching swaps in BLOOD_THROW.
     */
    public static final BearingShotMove BEARING_SHOT = new BearingShotMove(160, 10, 16, 0.75f)
            .withSound(SoundRegistry.BEARING_SHOT)
            .withCrouchingVariant(BLOOD_THROW)
            .withInfo(Component.m_237115_("crazydiamond.move.bearing_shot"), Component.m_237115_("crazydiamond.move.bearing_shot.desc"));

    /**
     * Crouching heal: HALF_HEAL_AMOUNT with the smaller damage multiplier and the longer debuff,
     * and false as the last argument, where the full heal passes true.
     */
    public static final HealingMove HEAL_HALF = new HealingMove(60, 10, 16, 1f, 1.85f, 0f, HALF_HEAL_AMOUNT, HALF_HEAL_DAMAGE_MULTIPLIER, HALF_HEAL_DEBUFF_DURATION_TICKS, false)
            .withAnim(State.HEAL)
            .withSound(SoundRegistry.HEAL)
            .withInfo(Component.m_237115_("crazydiamond.move.heal_half"), Component.m_237115_("crazydiamond.move.heal_half.desc"));

    /**
     * Standing SPECIAL2 heal; both heals play State.HEAL, because registerMoves maps the crouch
     * variant to the same state.
     */
    public static final HealingMove HEAL = new HealingMove(60, 10, 16, 1f, 1.85f, 0f, FULL_HEAL_AMOUNT, FULL_HEAL_DAMAGE_MULTIPLIER, FULL_HEAL_DEBUFF_DURATION_TICKS, true)
            .withCrouchingVariant(HEAL_HALF)
            .withSound(SoundRegistry.HEAL)
            .withInfo(Component.m_237115_("crazydiamond.move.heal"), Component.m_237115_("crazydiamond.move.heal.desc"));

    /**
     * SPECIAL3 move with its own activation and impact sounds.
     */
    public static final YoAngeloMove YO_ANGELO = new YoAngeloMove(360, 17, 25, 0.75f, 3f, 0, 2f, 0f, 0f)
            .withSound(SoundRegistry.YO_ANGELO)
            .withImpactSound(SoundRegistry.YO_ANGELO_HIT)
            .withInfo(Component.m_237115_("crazydiamond.move.yo_angelo"), Component.m_237115_("crazydiamond.move.yo_angelo.desc"));

    /**
     * UTILITY move, played with State.JUMP.
     */
    public static final CrazyDiamondJumpMove JUMP = new CrazyDiamondJumpMove(300, 5, 14, 1f, 1.5f)
            .withInfo(Component.m_237115_("crazydiamond.move.jump"), Component.m_237115_("crazydiamond.move.jump.desc"));

    /**
     * ULTIMATE move, played with the RAGE animation.
     */
    public static final StupidHairMove STUPID_HAIR = new StupidHairMove(1200, 0, 10, 0.75f)
            .withAnim(State.RAGE)
            .withSound(SoundRegistry.RAGE)
            .withInfo(Component.m_237115_("crazydiamond.move.stupid_hair"), Component.m_237115_("crazydiamond.move.stupid_hair.desc"));

    /**
     * Throw that follows TOSS_CHARGE; it is not registered directly, only reached as that move's
     * followup (State.ITEM_TOSS).
     */
    public static final CrazyDiamondTossMove TOSS = new CrazyDiamondTossMove(0, 1, 1, 0.75f, 0.13f, 1.0f)
            .withAnim(State.ITEM_TOSS);

    /**
     * TOSS class entry point; its charge plays State.ITEM_TOSS_CHARGE, then TOSS follows with
     * State.ITEM_TOSS.
     */
    public static final TossChargeMove<CrazyDiamondEntity> TOSS_CHARGE = new TossChargeMove<CrazyDiamondEntity>(70, 21, 40, 1.0f, 10)
            .withFollowup(TOSS)
            .withInfo(Component.m_237115_("crazydiamond.move.toss"), Component.m_237115_("crazydiamond.move.toss.desc"));
    // endregion

    private static final EntityDataAccessor<Float> HEALING_POINTS =
            SynchedEntityData.m_135353_(CrazyDiamondEntity.class, EntityDataSerializers.f_135029_);

    /**
     * Synced countdown of remaining enraged ticks; zero means not enraged, and setEnragedTicks
     * never stores a negative value.
     */
    private static final EntityDataAccessor<Integer> ENRAGED_TICKS =
            SynchedEntityData.m_135353_(CrazyDiamondEntity.class, EntityDataSerializers.f_135028_);
    /** ticks accumulated towards the next regenerated healing point*/
    private int healingPointRegenTicks;
    /**
     * Set the first time a restore is attempted with a user in a ServerLevel; until then
     * saveHealingPointState writes nothing, so defaults cannot overwrite the stored state before
     * it has been read.
     */
    private boolean healingPointStateLoaded;
    /** remember thrown item entity id*/
    private int thrownItemEntityId = -1;

    /**
     * Entity id of the current beatdown target, -1 when none; it is resolved through the level on
     * each getBeatdownTarget call.
     */
    private int beatdownTargetEntityId = -1;
    /**
     * Last animation frame that dealt beatdown damage, -1 when none; markBeatdownDamageFrame
     * compares against it.
     */
    private int lastBeatdownDamageFrame = -1;

    /**
     * Only the first aura color slot is set here, a blue tint.
     */
    public CrazyDiamondEntity(Level world) {
        super(StandTypeRegistry.CRAZY_DIAMOND.get(), world);
        auraColors[0] = new Vector3f(0.1f, 0.45f, 1f);
    }

    public void playSummonAnimation() {
        SUMMON_ANIMATION.sendForEntity(this);
    }

    /**
     * Binds each move class to its attack and animation state; the crouch and followup states must
     * match the variants chained on the attack constants above.
     */
    private static void registerMoves(MoveMap<CrazyDiamondEntity, State> moveMap) {
        moveMap.registerImmediate(MoveClass.LIGHT, LIGHT, State.LIGHT);
        moveMap.register(MoveClass.HEAVY, HEAVY, State.HEAVY)
                .withCrouchingVariant(State.UPPERCUT);
        moveMap.register(MoveClass.BARRAGE, BARRAGE, State.BARRAGE);
        moveMap.register(MoveClass.SPECIAL1, BEARING_SHOT, State.BEARING_SHOT)
                .withCrouchingVariant(State.BLOOD_THROW);
        moveMap.register(MoveClass.SPECIAL2, HEAL, State.HEAL)
                .withCrouchingVariant(State.HEAL);
        moveMap.register(MoveClass.SPECIAL3, YO_ANGELO, State.YO_ANGELO);
        moveMap.register(MoveClass.UTILITY, JUMP, State.JUMP);
        moveMap.register(MoveClass.ULTIMATE, STUPID_HAIR, State.RAGE);
        moveMap.register(MoveClass.TOSS, TOSS_CHARGE, State.ITEM_TOSS_CHARGE)
                .withFollowup(State.ITEM_TOSS);
    }

    /**
     * Registers both synced values with their starting values: a full pool of 20 healing points
     * and zero enraged ticks.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(HEALING_POINTS, (float) MAX_HEALING_POINTS);
        f_19804_.m_135372_(ENRAGED_TICKS, 0);
    }

    public float getHealingPoints() {
        return f_19804_.m_135370_(HEALING_POINTS);
    }

    /**
     * Public setter: clamps, then persists to the per-user store, which is a no-op until the
     * restore has run.
     */
    public void setHealingPoints(float healingPoints) {
        setHealingPointsInternal(healingPoints);//update healingpoint
        saveHealingPointState();//save
    }

    /**
     * Subtracts and relies on the clamp; for example, 3 points minus a cost of 5 stores 0, not -2.
     */
    public void consumeHealingPoints(float amount) {
        setHealingPoints(getHealingPoints() - amount);
    }

    /**
     * Clamps to 0..MAX_HEALING_POINTS without saving; restore, load and regeneration use it, then
     * decide themselves whether to save.
     */
    private void setHealingPointsInternal(float healingPoints) {
        f_19804_.m_135381_(HEALING_POINTS, Math.max(0f, Math.min(MAX_HEALING_POINTS, healingPoints)));
    }

    public int getEnragedTicks() {
        return f_19804_.m_135370_(ENRAGED_TICKS);
    }

    public boolean isEnraged() {
        return getEnragedTicks() > 0;
    }

    /**
     * Overwrites the counter with the full 200 ticks rather than adding to what remains, so
     * repeated calls do not stack.
     */
    public void startEnraged() {
        setEnragedTicks(ENRAGED_DURATION_TICKS);
    }

    public void setEnragedTicks(int ticks) {
        f_19804_.m_135381_(ENRAGED_TICKS, Math.max(0, ticks));
    }

    /**
     * Client-side calls only run the superclass logic; the persistence code below also requires a
     * ServerLevel.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) {
            return;
        }

        // Restore must come before regeneration, so counting continues from the restored counter
        // instead of from the entity's own defaults.
        restoreHealingPointStateIfNeeded();//restore healing state
        if (getEnragedTicks() > 0) {
            setEnragedTicks(getEnragedTicks() - 1);
        }
        if (hasUser()) {
            CrazyDiamondRecallHandler.tickRecallDash(getUserOrThrow());
        }
        // Each call counts as one tick toward the next point; regeneration is skipped when
        // m_21224_ is true or the pool is full.
        if (!m_21224_() && getHealingPoints() < MAX_HEALING_POINTS) {
            healingPointRegenTicks++;
            if (healingPointRegenTicks >= getHealingPointRegenInterval()) {
                healingPointRegenTicks = 0;//each interval, recover 1 point
                setHealingPointsInternal(getHealingPoints() + 1f);
            }
            // Saved on every call while below the cap, not only when a point is gained, so the
            // stored regenTicks and game time stay current for offline catch-up.
            saveHealingPointState();//save
        }
    }

    /**
     * Config seconds times 20, floored at 1 so a zero or negative setting cannot cause a division
     * by zero in the restore math.
     */
    private static int getHealingPointRegenInterval() {//healingpoint regeneration interval in ticks
        return Math.max(1, CrazyDiamondConfig.getHealingPointRechargeSeconds() * 20);
    }

    /**
     * Runs once per entity instance, and only after a user exists; before that it returns without
     * setting the flag, so a later call retries.
     */
    private void restoreHealingPointStateIfNeeded() {//load saved healingpoint state once
        if (healingPointStateLoaded || !hasUser() || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }
        healingPointStateLoaded = true;

        LivingEntity user = getUserOrThrow();
        CrazyDiamondHealingPointData data = CrazyDiamondHealingPointData.get(serverLevel);
        CrazyDiamondHealingPointData.HealingState state = data.getState(user.m_20148_());
        // First use for this user: keep the current points, start the counter at zero, and write
        // an initial record.
        if (state == null) {//no saved state yet
            healingPointRegenTicks = 0;
            saveHealingPointState();
            return;
        }

        // Stored values are clamped again, so an out-of-range record cannot push the pool outside
        // 0..20 or give a negative counter.
        float healingPoints = Math.max(0f, Math.min(MAX_HEALING_POINTS, state.healingPoints()));
        int regenTicks = Math.max(0, state.regenTicks());
        if (healingPoints < MAX_HEALING_POINTS) {
            // Negative elapsed time, with the stored time ahead of the current one, counts as zero
            // rather than removing progress.
            long elapsedTicks = Math.max(0L, serverLevel.m_46467_() - state.lastGameTime());//ticks passed since last save
            long accumulatedTicks = regenTicks + elapsedTicks;
            int interval = getHealingPointRegenInterval();
            // Example with a 600-tick interval: stored 17 points and 50 ticks, 1250 ticks elapsed;
            // 1300 accumulated gives 2 points and 100 ticks left over, so 19 points are restored.
            long regeneratedPoints = accumulatedTicks / interval;
            regenTicks = (int) (accumulatedTicks % interval);//update healingpoint based on time

            if (regeneratedPoints > 0L) {
                healingPoints = Math.min(MAX_HEALING_POINTS, healingPoints + regeneratedPoints);
            }
        }

        // A full pool keeps no partial progress; otherwise leftover ticks would shorten the first
        // regeneration after the next spend.
        if (healingPoints >= MAX_HEALING_POINTS) {
            regenTicks = 0;//reset when the healingpoint back to full
        }

        // Applies the restored values, then saves, so the record now carries the current game time
        // as its new baseline.
        healingPointRegenTicks = regenTicks;
        setHealingPointsInternal(healingPoints);
        saveHealingPointState();
    }

    /**
     * Writes points, partial regen ticks and current game time under the user's UUID; it does
     * nothing before the restore or without a user or ServerLevel.
     */
    private void saveHealingPointState() {//save healingpoint
        if (!healingPointStateLoaded || !hasUser() || !(m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        CrazyDiamondHealingPointData.get(serverLevel).setState(
                getUserOrThrow().m_20148_(),
                getHealingPoints(),
                healingPointRegenTicks,
                serverLevel.m_46467_()
        );
    }

    /**
     * Null clears the slot; only the id is kept, so the item is looked up again each time it is
     * needed.
     */
    public void rememberThrownItem(Entity thrown) {
        thrownItemEntityId = thrown == null ? -1 : thrown.m_19879_();
    }

    public boolean hasRecallableThrownItem() {
        return getRecallableThrownItem() != null;
    }

    /**
     * One-shot: the id is cleared even when a position is returned, so a second call without a new
     * rememberThrownItem gives empty.
     */
    public Optional<Vec3> takeRecallTargetPosition() {
        Entity thrown = getRecallableThrownItem();
        thrownItemEntityId = -1;
        return thrown == null ? Optional.empty() : Optional.of(thrown.m_20182_());
    }

    /**
     * Resolves the id in the current level; the m_20184_ threshold of 0.0001 on m_82556_ counts as
     * stopped.
     */
    private Entity getRecallableThrownItem() {
        if (thrownItemEntityId < 0) {
            return null;
        }

        Entity thrown = m_9236_().m_6815_(thrownItemEntityId);
        if (thrown == null || !thrown.m_6084_() || thrown.m_20096_() || thrown.m_20184_().m_82556_() < 0.0001d) {
            thrownItemEntityId = -1;//forget the item once it is gone, landed or stopped moving
            return null;
        }

        return thrown;
    }

    /**
     * Resets the frame marker so the new target's first damage frame is always accepted, even if
     * its number matches the previous target's last frame.
     */
    public void rememberBeatdownTarget(LivingEntity target) {
        beatdownTargetEntityId = target.m_19879_();
        lastBeatdownDamageFrame = -1;
    }

    /**
     * Returns null when the id no longer resolves or resolves to a non-living entity, but keeps
     * the id; only clearBeatdownTarget or a new target resets it.
     */
    public LivingEntity getBeatdownTarget() {
        if (beatdownTargetEntityId < 0) {
            return null;
        }

        Entity entity = m_9236_().m_6815_(beatdownTargetEntityId);
        return entity instanceof LivingEntity living ? living : null;
    }

    public void clearBeatdownTarget() {
        beatdownTargetEntityId = -1;
        lastBeatdownDamageFrame = -1;
    }

    /**
     * Only the previous frame is remembered: frames 4, 4, 5 return true, false, true, while 4, 5,
     * 4 returns true each time.
     */
    public boolean markBeatdownDamageFrame(int frame) {
        if (frame == lastBeatdownDamageFrame) {
            return false;
        }
        lastBeatdownDamageFrame = frame;
        return true;
    }

    /**
     * A followup of the LIGHT class gets the first chance; the normal move start runs only when
     * tryFollowUp returns false.
     */
    @Override
    public boolean initMove(MoveClass moveClass) {
        if (tryFollowUp(moveClass, MoveClass.LIGHT)) {
            return true;
        }
        return super.initMove(moveClass);
    }

    /**
     * Besides writing the NBT keys, also pushes the current state to the per-user store, which is
     * a no-op until the restore has run.
     */
    @Override
    public void m_7380_(@NotNull CompoundTag nbt) {
        super.m_7380_(nbt);
        nbt.m_128350_("HealingPoints", getHealingPoints());
        nbt.m_128405_("HealingPointRegenTicks", healingPointRegenTicks);
        nbt.m_128405_("EnragedTicks", getEnragedTicks());
        saveHealingPointState();
    }

    /**
     * Each key is read only if present, and values go through the clamping setters; healing points
     * loaded here are replaced by the per-user store on the first restore if a record exists.
     */
    @Override
    public void m_7378_(@NotNull CompoundTag nbt) {
        super.m_7378_(nbt);
        if (nbt.m_128441_("HealingPoints")) {
            setHealingPointsInternal(nbt.m_128457_("HealingPoints"));
        }
        if (nbt.m_128441_("HealingPointRegenTicks")) {
            healingPointRegenTicks = nbt.m_128451_("HealingPointRegenTicks");
        }
        if (nbt.m_128441_("EnragedTicks")) {
            setEnragedTicks(nbt.m_128451_("EnragedTicks"));
        }
    }

    /**
     * Self-reference for the generic StandEntity type parameter.
     */
    @Override
    @NotNull
    public CrazyDiamondEntity getThis() {
        return this;
    }

    @Override
    protected State[] getStateValues() {
        return State.values();
    }

    /**
     * The block animation state is BLOCK, a looping animation.
     */
    @Override
    public State getBlockState() {
        return State.BLOCK;
    }

    /**
     * Each state wraps one animation command; IDLE, BLOCK and ITEM_HOLD use plain AzCommand.create
     * and loop, while attack states go through Attacks.createAnimationCommand.
     */
    public enum State implements StandAnimationState<CrazyDiamondEntity> {
        IDLE(AzCommand.create(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.idle", AzPlayBehaviors.LOOP)),
        LIGHT(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.light", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        LIGHT_FOLLOWUP(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.light_followup", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        BLOCK(AzCommand.create(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.block", AzPlayBehaviors.LOOP)),
        HEAVY(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.heavy", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        UPPERCUT(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.uppercut", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        BARRAGE(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.barrage", AzPlayBehaviors.LOOP)),
        YO_ANGELO(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.yo_angelo", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        BEARING_SHOT(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.bearing_shot", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        BLOOD_THROW(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.bloodthrow", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        HEAL(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.heal", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        JUMP(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.jump", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        RAGE(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.rage", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        ITEM_HOLD(AzCommand.create(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.item_hold", AzPlayBehaviors.LOOP)),
        ITEM_TOSS_CHARGE(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.itemthrow_charge", AzPlayBehaviors.HOLD_ON_LAST_FRAME)),
        /**
         * Only the throw plays once; other attack states hold on their last frame, and BARRAGE
         * loops for its duration.
         */
        ITEM_TOSS(Attacks.createAnimationCommand(CrazyDiamondAddon.BASE_CONTROLLER, "animation.crazy_diamond.itemthrow", AzPlayBehaviors.PLAY_ONCE));

        private final AzCommand animator;

        State(AzCommand animator) {
            this.animator = animator;
        }

        /**
         * Sends this state's stored command for the given entity, the same way as the summon
         * animation.
         */
        @Override
        public void playAnimation(CrazyDiamondEntity attacker) {
            this.animator.sendForEntity(attacker);
        }
    }
}
