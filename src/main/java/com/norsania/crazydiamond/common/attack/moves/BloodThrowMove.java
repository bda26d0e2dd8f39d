/*
 * Ranged stand move that throws one blood projectile from the stand's position along the user's
 * aim and returns an empty set. Throw speed depends on the user's m_6144_ state. copy and the
 * codec both rebuild the move through the four-argument constructor.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBloodProjectile;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.jetbrains.annotations.NotNull;

public final class BloodThrowMove extends AbstractMove<BloodThrowMove, CrazyDiamondEntity> {
    public BloodThrowMove(int cooldown, int windup, int duration, float moveDistance) {
        super(cooldown, windup, duration, moveDistance);
        ranged = true;
    }

    public @NotNull MoveType<BloodThrowMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // Unlike BearingShotMove, there is no m_5776_ check, so a projectile is created and added
        // on every call to perform.
        CrazyDiamondBloodProjectile blood = new CrazyDiamondBloodProjectile(attacker.m_9236_(), user);
        // Only creative-mode players can pick the projectile up.
        blood.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
        // Speed is 1.33f when user.m_6144_() is true and 0.66f otherwise, about double. The other
        // aim arguments match BearingShotMove's.
        blood.m_37251_(user, user.m_146909_(), user.m_146908_(), 0.0f, user.m_6144_() ? 1.33f : 0.66f, 0);
        // The position is set after aiming, so the throw starts at the stand's m_146892_ point
        // while keeping the user's direction.
        blood.m_146884_(attacker.m_146892_());
        attacker.m_9236_().m_7967_(blood);
        return Set.of();
    }

    @Override
    protected @NotNull BloodThrowMove getThis() {
        return this;
    }

    @Override
    public @NotNull BloodThrowMove copy() {
        // The copy keeps the four timing values and then passes through copyExtras.
        return copyExtras(new BloodThrowMove(getCooldown(), getWindup(), getDuration(), getMoveDistance()));
    }

    public static class Type extends AbstractMove.Type<BloodThrowMove> {
        public static final BloodThrowMove.Type INSTANCE = new BloodThrowMove.Type();

        protected @NotNull App<RecordCodecBuilder.Mu<BloodThrowMove>, BloodThrowMove> buildCodec(RecordCodecBuilder.Instance<BloodThrowMove> instance) {
            // Moves decoded here come from the same constructor, so they are ranged too.
            return baseDefault(instance, BloodThrowMove::new);
        }
    }
}
