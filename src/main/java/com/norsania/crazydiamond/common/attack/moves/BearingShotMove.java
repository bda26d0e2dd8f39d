/*
 * Ranged stand move that fires one bearing projectile along the user's aim, starting from the
 * stand's position, and only when the level's m_5776_ check is false. perform returns an empty set
 * rather than any hit entities. copy and the codec type both rebuild the move through the
 * four-argument constructor, so every copy is ranged as well.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBearingProjectile;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.jetbrains.annotations.NotNull;

public final class BearingShotMove extends AbstractMove<BearingShotMove, CrazyDiamondEntity> {
    public BearingShotMove(int cooldown, int windup, int duration, float moveDistance) {
        super(cooldown, windup, duration, moveDistance);
        // Setting ranged in the constructor covers instances made by copy and by the codec too,
        // since both call this constructor.
        ranged = true;
    }

    public @NotNull MoveType<BearingShotMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // When m_5776_ returns true, nothing is spawned, yet the same empty set is still returned.
        if (!attacker.m_9236_().m_5776_()) {
            CrazyDiamondBearingProjectile bearing = new CrazyDiamondBearingProjectile(attacker.m_9236_(), user);
            // Bearings can never be picked up.
            bearing.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            // The projectile is aimed from the user's two rotation values with 2f where
            // BloodThrowMove uses 0.66f or 1.33f. Its position is then moved to the stand's
            // m_146892_ point, so it leaves from the stand but follows the user's aim.
            bearing.m_37251_(user, user.m_146909_(), user.m_146908_(), 0.0f, 2f, 0);
            bearing.m_146884_(attacker.m_146892_());
            attacker.m_9236_().m_7967_(bearing);
        }
        return Set.of();
    }

    @Override
    protected @NotNull BearingShotMove getThis() {
        return this;
    }

    @Override
    public @NotNull BearingShotMove copy() {
        // The new move gets the same four timing values. copyExtras is applied to it and its
        // result returned.
        return copyExtras(new BearingShotMove(getCooldown(), getWindup(), getDuration(), getMoveDistance()));
    }

    public static class Type extends AbstractMove.Type<BearingShotMove> {
        public static final BearingShotMove.Type INSTANCE = new BearingShotMove.Type();

        protected @NotNull App<RecordCodecBuilder.Mu<BearingShotMove>, BearingShotMove> buildCodec(RecordCodecBuilder.Instance<BearingShotMove> instance) {
            // Decoded moves are built by the same constructor, so they get ranged set as well.
            return baseDefault(instance, BearingShotMove::new);
        }
    }
}
