/*
 * Defines a dash move for the Crazy Diamond stand with two launch modes, chosen in perform. When
 * takeRecallTargetPosition yields a position, a recall dash is started toward it and the user is
 * flung straight at that point. Otherwise a user passing m_20096_ is pushed along their facing,
 * scaled by strength, plus an offset against gravity. conditionsMet admits the move only with a
 * user and either a recallable thrown item or a user passing m_20096_. strength is the only
 * setting the codec adds to the base fields.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.util.CrazyDiamondRecallHandler;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.enums.MobilityType;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.common.gravity.api.GravityChangerAPI;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public final class CrazyDiamondJumpMove extends AbstractMove<CrazyDiamondJumpMove, CrazyDiamondEntity> {
    /**
     * Scale applied to the facing vector in the non-recall launch; it is serialized under the key
     * strength.
     */
    private final float strength;

    public CrazyDiamondJumpMove(int cooldown, int windup, int duration, float moveDistance, float strength) {
        super(cooldown, windup, duration, moveDistance);
        this.strength = strength;
        mobilityType = MobilityType.DASH;
    }

    public float getStrength() {
        return strength;
    }

    @Override
    public @NotNull MoveType<CrazyDiamondJumpMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public boolean conditionsMet(CrazyDiamondEntity attacker) {
        // hasUser is tested before getUserOrThrow, so the throwing call is reached only once a
        // user exists. The m_20096_ test is skipped entirely when a recallable thrown item is
        // present.
        return super.conditionsMet(attacker)
                && attacker.hasUser()
                && (attacker.hasRecallableThrownItem() || attacker.getUserOrThrow().m_20096_());
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        Optional<Vec3> recallTarget = attacker.takeRecallTargetPosition();
        // The recall branch wins whenever a position is present, whatever m_20096_ says about the
        // user.
        if (recallTarget.isPresent()) {
            CrazyDiamondRecallHandler.startRecallDash(user, recallTarget.get());

            // Aims from user.m_20182_() raised on the y axis by half of user.m_20206_(), not from
            // m_20182_ itself.
            Vec3 direction = recallTarget.get().m_82546_(
                    user.m_20182_().m_82520_(0.0D, user.m_20206_() * 0.5D, 0.0D));
            // Below the 0.01 threshold no velocity is set, although the recall dash above has
            // already been started.
            if (direction.m_82556_() > 0.01D) {
                // The speed is direction.m_82553_() divided by six, clamped to the range 1.75 to
                // 6. A value of 24 gives 4; 6 gives 1, which is raised to 1.75; 60 gives 10, which
                // is cut to 6.
                double launchSpeed = Math.min(6.0D, Math.max(1.75D, direction.m_82553_() / 6.0D));
                Vec3 launchVelocity = direction.m_82541_().m_82490_(launchSpeed);
                JUtils.setVelocity(user, launchVelocity.f_82479_, launchVelocity.f_82480_, launchVelocity.f_82481_);
            }
        } else if (user.m_20096_()) {
            // The gravity direction's m_122436_ vector is scaled by -0.5, which halves it and
            // reverses its sign, so the offset points opposite to the user's gravity.
            final Vec3 up = Vec3.m_82528_(GravityChangerAPI.getGravityDirection(user).m_122436_()).m_82490_(-0.5d);
            // The vector from m_146909_ and m_146908_ is multiplied by strength and then has the
            // anti-gravity offset added. With strength 2, each component doubles before the
            // half-unit offset is added.
            final Vec3 velocity = Vec3.m_82498_(user.m_146909_(), user.m_146908_()).m_82490_(strength).m_82549_(up);
            JUtils.setVelocity(user, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_);
        }

        // Neither branch collects hits, so the result is always empty. A user failing m_20096_
        // with no recall target gets no velocity change at all.
        return Set.of();
    }

    @Override
    protected @NotNull CrazyDiamondJumpMove getThis() {
        return this;
    }

    @Override
    public @NotNull CrazyDiamondJumpMove copy() {
        return copyExtras(new CrazyDiamondJumpMove(getCooldown(), getWindup(), getDuration(), getMoveDistance(), strength));
    }

    public static class Type extends AbstractMove.Type<CrazyDiamondJumpMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<CrazyDiamondJumpMove>, CrazyDiamondJumpMove> buildCodec(RecordCodecBuilder.Instance<CrazyDiamondJumpMove> instance) {
            // The strength field follows the base fields, and applyExtras adapts the five-argument
            // constructor to that grouping.
            return baseDefault(instance)
                    .and(Codec.FLOAT.fieldOf("strength").forGetter(CrazyDiamondJumpMove::getStrength))
                    .apply(instance, applyExtras(CrazyDiamondJumpMove::new));
        }
    }
}
