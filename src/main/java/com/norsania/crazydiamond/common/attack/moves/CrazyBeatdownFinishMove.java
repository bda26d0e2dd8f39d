/*
 * Runs a scripted beatdown on one target that the stand stored earlier. It starts with a startup
 * period, then lands a series of light hits, pauses, and ends with one heavy hit. `perform` hands
 * the stored target to the move system, or clears it when that target is gone. `activeTick` turns
 * the remaining move stun into an elapsed frame and asks `getDamageForFrame` whether that frame
 * deals damage. It then applies the hit through `Attacks.damageLogic`. The stand's stored beatdown
 * target is the shared state, and it is cleared on failure or after the final hit.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.arna.jcraft.api.AttackData;
import net.arna.jcraft.api.Attacks;
import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.api.component.living.CommonHitPropertyComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public final class CrazyBeatdownFinishMove extends AbstractMove<CrazyBeatdownFinishMove, CrazyDiamondEntity> {
    private static final int STARTUP_TICKS = 40;
    private static final int LIGHT_HIT_INTERVAL = 4;
    private static final int LIGHT_HIT_COUNT = 17;
    private static final int FINAL_PAUSE_TICKS = 4;
    /**
     * 40 + 17 * 4 + 4 = 112. SEQUENCE_DURATION is 113, so frames 0 through 112 all fit within the
     * move.
     */
    private static final int FINAL_HIT_FRAME = STARTUP_TICKS + (LIGHT_HIT_COUNT * LIGHT_HIT_INTERVAL) + FINAL_PAUSE_TICKS;
    public static final int SEQUENCE_DURATION = FINAL_HIT_FRAME + 1;

    public CrazyBeatdownFinishMove(int cooldown, int windup, int duration, float moveDistance) {
        super(cooldown, windup, duration, moveDistance);
    }

    public @NotNull MoveType<CrazyBeatdownFinishMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public void activeTick(CrazyDiamondEntity attacker, int moveStun) {
        super.activeTick(attacker, moveStun);

        // The frame counts up as moveStun counts down. With duration 113 and moveStun 73, the
        // frame is 40, which is the first light hit.
        int frame = getDuration() - moveStun;
        // Damage only proceeds when the stand accepts this frame.
        if (!attacker.markBeatdownDamageFrame(frame)) {
            return;
        }

        float damage = getDamageForFrame(frame);
        if (damage <= 0f) {
            return;
        }

        LivingEntity target = attacker.getBeatdownTarget();
        // A dead or missing target, or a stand with no user, ends the beatdown by clearing the
        // stored target.
        if (target == null || !target.m_6084_() || !attacker.hasUser()) {
            attacker.clearBeatdownTarget();
            return;
        }

        LivingEntity user = attacker.getUserOrThrow();
        // The damage is attributed to the stand's user, not to the stand.
        DamageSource source = attacker.m_9236_().m_269111_().m_269333_(user);
        Attacks.damageLogic(
            attacker.m_9236_(),
            target,
            new AttackData(
                attacker.m_20154_(),
                0,
                0,
                false,
                damage,
                true,
                0,
                source,
                user,
                CommonHitPropertyComponent.HitAnimation.MID,
                null,
                false,
                false,
                false
            )
        );

        // Clearing after the heavy hit stops any later tick from reusing the target.
        if (frame >= FINAL_HIT_FRAME) {
            attacker.clearBeatdownTarget();
        }
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        LivingEntity target = attacker.getBeatdownTarget();
        // Returning an empty set when the target is gone means the move hits nothing.
        if (target == null || !target.m_6084_()) {
            attacker.clearBeatdownTarget();
            return Set.of();
        }
        return Set.of(target);
    }

    // Light hits at a fixed interval after startup, then a single heavy hit after a short pause.
    private static float getDamageForFrame(int frame) {
        if (frame < STARTUP_TICKS) {
            return 0f;
        }
        // Light hits land while the frame is below 108, on frames 40, 44, and so on up to 104,
        // which is 17 hits.
        if (frame < FINAL_HIT_FRAME - FINAL_PAUSE_TICKS) {
            return (frame - STARTUP_TICKS) % LIGHT_HIT_INTERVAL == 0 ? 1f : 0f;
        }
        // Frames 108 to 111 are the pause, and only frame 112 deals the heavy 3 damage.
        return frame == FINAL_HIT_FRAME ? 3f : 0f;
    }

    @Override
    protected @NotNull CrazyBeatdownFinishMove getThis() {
        return this;
    }

    @Override
    public @NotNull CrazyBeatdownFinishMove copy() {
        // The copy rebuilds the move from the same four timing values, and copyExtras carries over
        // the remaining settings.
        return copyExtras(new CrazyBeatdownFinishMove(getCooldown(), getWindup(), getDuration(), getMoveDistance()));
    }

    public static class Type extends AbstractMove.Type<CrazyBeatdownFinishMove> {
        public static final CrazyBeatdownFinishMove.Type INSTANCE = new CrazyBeatdownFinishMove.Type();

        protected @NotNull App<RecordCodecBuilder.Mu<CrazyBeatdownFinishMove>, CrazyBeatdownFinishMove> buildCodec(RecordCodecBuilder.Instance<CrazyBeatdownFinishMove> instance) {
            // The codec reads the base move fields and passes them to the four-argument
            // constructor.
            return baseDefault(instance, CrazyBeatdownFinishMove::new);
        }
    }
}
