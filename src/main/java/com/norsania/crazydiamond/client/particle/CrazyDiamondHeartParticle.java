/*
 * Client particle that starts with scaled-down spawn speeds, an added 0.04 on the vertical term,
 * and a randomised size and lifetime. Each tick it re-applies its sprite set and lowers the value
 * passed to m_107271_ as it ages. The nested Factory keeps the sprite set it was given and builds
 * one particle per request with it.
 */
package com.norsania.crazydiamond.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

public class CrazyDiamondHeartParticle extends TextureSheetParticle {
    private final SpriteSet spriteSet;

    protected CrazyDiamondHeartParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, SpriteSet spriteSet) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        this.spriteSet = spriteSet;
        // Horizontal speeds are scaled by 0.08. The vertical term is 0.04 plus ySpeed * 0.04 plus
        // a random share scaled by 0.03, so with ySpeed 0 it is 0.04 plus that random share.
        this.f_107215_ = xSpeed * 0.08;
        this.f_107216_ = 0.04 + ySpeed * 0.04 + this.f_107223_.m_188500_() * 0.03;
        this.f_107217_ = zSpeed * 0.08;
        this.f_107663_ = 0.3f + this.f_107223_.m_188501_() * 0.12f;
        // f_107225_ is also the divisor in m_5989_, and with the 16 base it cannot be zero there.
        this.f_107225_ = 16 + this.f_107223_.m_188503_(8);
        this.f_107226_ = -0.01f;
        this.f_107219_ = false;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // The sprite set is applied again after the superclass tick, the same call the constructor
        // makes.
        this.m_108339_(spriteSet);
        // The argument falls from 1 when f_107224_ is 0 to 0.55 when it reaches f_107225_. For
        // example, 8 of 16 gives 1 - 0.5 * 0.45 = 0.775.
        this.m_107271_(1 - ((float)this.f_107224_ / (float)this.f_107225_) * 0.45f);
    }

    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Factory implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public Factory(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        @Override
        @Nullable
        public Particle m_6966_(SimpleParticleType particleType, ClientLevel level, double x, double y, double z,
                double xSpeed, double ySpeed, double zSpeed) {
            return new CrazyDiamondHeartParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, spriteSet);
        }
    }
}
