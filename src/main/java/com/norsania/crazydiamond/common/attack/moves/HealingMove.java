/*
 * Turns an attack hit into a heal on one entity. perform first runs the base attack's hit
 * detection, then picks the hit with the smallest user::m_20280_ value and resolves it through
 * JUtils::getUserIfStand. It then spends the attacker's healing points, passes the heal amount to
 * target.m_5634_, spawns skin-coloured heart particles, and applies a damage debuff through
 * CrazyDiamondDamageDebuffHandler. The nested Type supplies the codec that builds moves from data,
 * and copy rebuilds the move with the same settings.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.register.ParticleRegistry;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.util.CrazyDiamondDamageDebuffHandler;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Comparator;
import java.util.Set;

import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;
import net.arna.jcraft.common.attack.core.data.AttackMoveExtras;
import net.arna.jcraft.common.attack.core.data.BaseMoveExtras;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public final class HealingMove extends AbstractSimpleAttack<HealingMove, CrazyDiamondEntity> {
    /**
     * Heal amount requested at full strength, in the same units passed to m_5634_. It is capped
     * later by the points the attacker can afford.
     */
    private final float health;
    /**
     * Multiplier handed to CrazyDiamondDamageDebuffHandler.apply. The half-heal fallback and the
     * enraged bonus can replace it or add to it.
     */
    private final float damageMultiplier;
    private final int debuffDurationTicks;
    /**
     * When true, a heal the attacker cannot fully afford switches to the CrazyDiamondEntity
     * HALF_HEAL constants instead of a scaled-down full heal.
     */
    private final boolean fallBackToHalf;

    public HealingMove(int cooldown, int windup, int duration, float moveDistance,
                       float damage, int stun, float hitboxSize, float knockback, float offset,
                       float health, float damageMultiplier, int debuffDurationTicks, boolean fallBackToHalf) {
        super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
        this.health = health;
        this.damageMultiplier = damageMultiplier;
        this.debuffDurationTicks = debuffDurationTicks;
        this.fallBackToHalf = fallBackToHalf;
    }

    /**
     * Used by the codec, which stores no damage, stun or knockback, so these are fixed at zero
     * here.
     */
    public HealingMove(int cooldown, int windup, int duration, float moveDistance, float hitboxSize, float offset,
                       float health, float damageMultiplier, int debuffDurationTicks, boolean fallBackToHalf) {
        this(cooldown, windup, duration, moveDistance, 0.0f, 0, hitboxSize, 0.0f, offset,
                health, damageMultiplier, debuffDurationTicks, fallBackToHalf);
    }

    public float getHealth() {
        return health;
    }

    public float getDamageMultiplier() {
        return damageMultiplier;
    }

    public int getDebuffDurationTicks() {
        return debuffDurationTicks;
    }

    public boolean isFallBackToHalf() {
        return fallBackToHalf;
    }

    @Override
    public @NotNull MoveType<HealingMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // The base attack decides who was hit; this move only heals one of those candidates.
        Set<LivingEntity> candidates = super.perform(attacker, user);
        // Keeps the candidate with the lowest m_20280_ value relative to the user. A stand is
        // swapped for its user, and an empty hit set gives null.
        LivingEntity target = candidates.stream()
                .min(Comparator.comparingDouble(user::m_20280_))
                .map(JUtils::getUserIfStand)
                .orElse(null);

        if (target == null) {
            return Set.of();
        }

        float availablePoints = attacker.getHealingPoints();
        if (availablePoints <= 0.0f) {
            return Set.of();
        }

        // When enraged, each point of health costs ENRAGED_HEAL_POINT_COST_MULTIPLIER points;
        // otherwise the cost is one to one.
        float pointCostMultiplier = attacker.isEnraged() ? CrazyDiamondEntity.ENRAGED_HEAL_POINT_COST_MULTIPLIER : 1.0f;
        // For example, 6 points with a cost of 2 give an affordableHealth of 3.
        float affordableHealth = availablePoints / pointCostMultiplier;
        float healAmount = health;
        float multiplier = damageMultiplier;
        int debuffDurationTicks = this.debuffDurationTicks;

        // The fallback is chosen before the enraged bonus is added, so the bonus also stacks on
        // HALF_HEAL_DAMAGE_MULTIPLIER.
        if (fallBackToHalf && affordableHealth < health) {
            healAmount = CrazyDiamondEntity.HALF_HEAL_AMOUNT;
            multiplier = CrazyDiamondEntity.HALF_HEAL_DAMAGE_MULTIPLIER;
            debuffDurationTicks = CrazyDiamondEntity.HALF_HEAL_DEBUFF_DURATION_TICKS;
        }

        if (attacker.isEnraged()) {
            multiplier += CrazyDiamondEntity.ENRAGED_HEAL_DAMAGE_MULTIPLIER_BONUS;
        }

        // The cap still applies after the fallback. With health 8, fallBackToHalf set and an
        // affordableHealth of 3, healAmount becomes the smaller of HALF_HEAL_AMOUNT and 3.
        healAmount = Math.min(healAmount, affordableHealth);
        // Points are positive here, so this mainly catches a configured health of zero or below.
        // In that case nothing is spent or applied.
        if (healAmount <= 0.0f) {
            return Set.of();
        }

        // The cost is converted back to points. An unenraged heal of 4 from 6 points spends 4, and
        // an enraged heal of 3 at a cost of 2 spends 6.
        attacker.consumeHealingPoints(healAmount * pointCostMultiplier);
        target.m_5634_(healAmount);
        spawnHealParticles(attacker, target);
        CrazyDiamondDamageDebuffHandler.apply(target, multiplier, debuffDurationTicks);
        return Set.of(target);
    }

    /**
     * Particles are only sent when the target's m_9236_ value is a ServerLevel; otherwise the
     * method returns without spawning anything.
     */
    private static void spawnHealParticles(CrazyDiamondEntity attacker, LivingEntity target) {
        if (!(target.m_9236_() instanceof ServerLevel serverLevel)) {
            return;
        }

        SimpleParticleType firstHeart = getFirstHealParticle(attacker);
        SimpleParticleType secondHeart = getSecondHealParticle(attacker);
        // Both bursts start a quarter block above the height given by m_20186_ plus m_20206_. The
        // second burst sits 0.05 higher, so the two colours are offset.
        double y = target.m_20186_() + target.m_20206_() + 0.25d;

        serverLevel.m_8767_(firstHeart, target.m_20185_(), y, target.m_20189_(),
                3, 0.25d, 0.08d, 0.25d, 0.02d);
        serverLevel.m_8767_(secondHeart, target.m_20185_(), y + 0.05d, target.m_20189_(),
                3, 0.25d, 0.08d, 0.25d, 0.02d);
    }

    /**
     * Skin 2 gives pink, and every other skin, including 3, gives blue.
     */
    private static SimpleParticleType getFirstHealParticle(CrazyDiamondEntity attacker) {
        return switch (attacker.getSkin()) {
            case 2 -> ParticleRegistry.CRAZY_DIAMOND_HEART_PINK.get();
            case 3 -> ParticleRegistry.CRAZY_DIAMOND_HEART_BLUE.get();
            default -> ParticleRegistry.CRAZY_DIAMOND_HEART_BLUE.get();
        };
    }

    /**
     * Skin 2 gives green, skin 3 gives purple, and any other skin gives red.
     */
    private static SimpleParticleType getSecondHealParticle(CrazyDiamondEntity attacker) {
        return switch (attacker.getSkin()) {
            case 2 -> ParticleRegistry.CRAZY_DIAMOND_HEART_GREEN.get();
            case 3 -> ParticleRegistry.CRAZY_DIAMOND_HEART_PURPLE.get();
            default -> ParticleRegistry.CRAZY_DIAMOND_HEART_RED.get();
        };
    }

    @Override
    protected @NotNull HealingMove getThis() {
        return this;
    }

    @Override
    public @NotNull HealingMove copy() {
        return copyExtras(new HealingMove(
                getCooldown(),
                getWindup(),
                getDuration(),
                getMoveDistance(),
                getDamage(),
                getStun(),
                getHitboxSize(),
                getKnockback(),
                getOffset(),
                health,
                damageMultiplier,
                debuffDurationTicks,
                fallBackToHalf));
    }

    public static class Type extends AbstractSimpleAttack.Type<HealingMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<HealingMove>, HealingMove> buildCodec(
                RecordCodecBuilder.Instance<HealingMove> instance) {
            // Encodes health, damage_multiplier and fall_back_to_half as required fields.
            // debuff_duration_ticks defaults to 100 when absent. Decoding builds through the short
            // constructor and then applies the base and attack extras.
            return instance
                    .group(
                            extras(),
                            attackExtras(),
                            cooldown(),
                            windup(),
                            duration(),
                            moveDistance(),
                            hitboxSize(),
                            offset(),
                            Codec.FLOAT.fieldOf("health").forGetter(HealingMove::getHealth),
                            Codec.FLOAT.fieldOf("damage_multiplier").forGetter(HealingMove::getDamageMultiplier),
                            Codec.INT.optionalFieldOf("debuff_duration_ticks", 100)
                                    .forGetter(HealingMove::getDebuffDurationTicks),
                            Codec.BOOL.fieldOf("fall_back_to_half").forGetter(HealingMove::isFallBackToHalf))
                    .apply(instance, (BaseMoveExtras extras, AttackMoveExtras attackExtras, Integer cooldown, Integer windup,
                                      Integer duration, Float moveDistance, Float hitboxSize, Float offset, Float health,
                                      Float damageMultiplier, Integer debuffDurationTicks, Boolean fallBackToHalf)
                            -> attackExtras.apply(extras.apply(new HealingMove(
                            cooldown,
                            windup,
                            duration,
                            moveDistance,
                            hitboxSize,
                            offset,
                            health,
                            damageMultiplier,
                            debuffDurationTicks,
                            fallBackToHalf))));
        }
    }
}
