/*
 * Defines a toss move for the Crazy Diamond stand that reuses the inherited throwing logic and
 * hooks what happens to the thrown entity. After each toss, a thrown Projectile has m_5602_ called
 * with the user. Whatever was thrown is then passed to the stand's rememberThrownItem. The
 * constructor, copy and codec all carry the same six settings in one order.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractTossMove;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CrazyDiamondTossMove extends AbstractTossMove<CrazyDiamondTossMove, CrazyDiamondEntity> {
    public CrazyDiamondTossMove(int cooldown, int windup, int duration, float moveDistance, float velocityMultiplier, float spreadMultiplier) {
        super(cooldown, windup, duration, moveDistance, velocityMultiplier, spreadMultiplier);
    }

    @Override
    public @NotNull MoveType<CrazyDiamondTossMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    protected void onTossed(CrazyDiamondEntity attacker, LivingEntity user, @Nullable Entity thrown) {
        if (thrown instanceof Projectile projectile) {
            projectile.m_5602_(user);
        }
        // Runs for every toss, not just projectiles, so non-projectile entities are passed to the
        // stand as well.
        attacker.rememberThrownItem(thrown);
    }

    @Override
    protected @NotNull CrazyDiamondTossMove getThis() {
        return this;
    }

    @Override
    public @NotNull CrazyDiamondTossMove copy() {
        // Rebuilds the move from the six getters in constructor order, and copyExtras is applied
        // to the new instance.
        return copyExtras(new CrazyDiamondTossMove(
                getCooldown(),
                getWindup(),
                getDuration(),
                getMoveDistance(),
                getVelocityMultiplier(),
                getSpreadMultiplier()));
    }

    public static class Type extends AbstractTossMove.Type<CrazyDiamondTossMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<CrazyDiamondTossMove>, CrazyDiamondTossMove> buildCodec(RecordCodecBuilder.Instance<CrazyDiamondTossMove> instance) {
            // The group lists extras first, then the six fields in constructor order, and
            // applyExtras bridges that to the six-argument constructor. Reordering either side
            // would mis-assign the ints or floats.
            return instance
                    .group(
                            extras(),
                            cooldown(),
                            windup(),
                            duration(),
                            moveDistance(),
                            velocityMultiplier(),
                            spreadMultiplier())
                    .apply(instance, applyExtras(CrazyDiamondTossMove::new));
        }
    }
}
