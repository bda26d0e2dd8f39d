/*
 * Defines a bullet-style projectile that travels with the m_20242_ flag set for its first 40
 * units, keeps a 1-unit cube hitbox centred on itself, emits extra particles along each tick's
 * path, and may break the block it hits. Each tick re-applies the flag and the hitbox both before
 * and after super.m_8119_, then adds the distance moved to distanceTraveled. On a block hit, the
 * server-side damageHitBlock runs before the parent's own handling.
 */
package com.norsania.crazydiamond.common.entity.projectile;

import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.arna.jcraft.common.entity.projectile.BulletProjectile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class CrazyDiamondBearingProjectile extends BulletProjectile {
    private static final double HITBOX_RADIUS = 0.5;
    private static final double NO_GRAVITY_DISTANCE = 40.0;

    /**
     * Sum of the straight-line displacement of each tick. The flag passed to m_20242_ turns false
     * once this reaches 40.0.
     */
    private double distanceTraveled;

    public CrazyDiamondBearingProjectile(Level level, LivingEntity owner) {
        super(level, owner, 18.0f, 7.0f, 8, 5.0f);
        m_20242_(true);
        updateExpandedHitbox();
    }

    @Override
    public void m_8119_() {
        Vec3 before = m_20182_();
        // The flag is set before the parent moves the entity and again afterwards, so that it
        // accounts for this tick's motion. The hitbox is rebuilt at both points because it is
        // centred on the current position.
        m_20242_(distanceTraveled < NO_GRAVITY_DISTANCE);
        updateExpandedHitbox();

        super.m_8119_();

        distanceTraveled += before.m_82554_(m_20182_());
        m_20242_(distanceTraveled < NO_GRAVITY_DISTANCE);
        updateExpandedHitbox();
        spawnExtraTrailParticles();
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult hitResult) {
        damageHitBlock(hitResult.m_82425_());
        super.m_8060_(hitResult);
    }

    private void updateExpandedHitbox() {
        m_20011_(new AABB(
            m_20185_() - HITBOX_RADIUS,
            m_20186_() - HITBOX_RADIUS,
            m_20189_() - HITBOX_RADIUS,
            m_20185_() + HITBOX_RADIUS,
            m_20186_() + HITBOX_RADIUS,
            m_20189_() + HITBOX_RADIUS
        ));
    }

    private void spawnExtraTrailParticles() {
        if (!(m_9236_() instanceof ServerLevel serverLevel) || f_36703_ || m_20184_().m_82556_() <= 0.01) return;
        Vec3 velocity = m_20184_();
        Vec3 start = m_20182_().m_82546_(velocity);
        // Spawns three particles per unit of speed, with at least one. A speed of 2.1 gives
        // ceil(6.3) = 7 particles, placed at t = 0, 1/7 … 6/7 between last tick's position and the
        // current one.
        int count = Math.max(1, (int) Math.ceil(velocity.m_82553_() * 3.0));
        for (int i = 0; i < count; i++) {
            double t = (double) i / count;
            Vec3 pos = start.m_165921_(m_20182_(), t);
            serverLevel.m_8767_(ParticleTypes.f_123797_, pos.f_82479_, pos.f_82480_, pos.f_82481_, 1, 0.015, 0.015, 0.015, 0.0);
        }
    }

    private void damageHitBlock(BlockPos pos) {
        if (m_9236_().m_5776_()) return;

        Entity owner = m_19749_();
        LivingEntity livingOwner = owner instanceof LivingEntity living ? living : null;
        BlockState state = m_9236_().m_8055_(pos);
        // Skips positions where m_60795_ is true or whose m_155943_ value is negative.
        if (state.m_60795_() || state.m_60734_().m_155943_() < 0.0f) return;

        // The predicate accepts only blocks whose m_155943_ value is at most that of
        // Blocks.f_50080_.
        if (AbstractMove.mayBreak(
            m_9236_(),
            livingOwner,
            pos,
            candidate -> !candidate.m_60795_() && candidate.m_60734_().m_155943_() <= Blocks.f_50080_.m_155943_()
        )) {
            // 2001: block-break particles and sound
            m_9236_().m_5898_(null, 2001, pos, Block.m_49956_(state));
            m_9236_().m_46953_(pos, true, owner);
        }
    }
}
