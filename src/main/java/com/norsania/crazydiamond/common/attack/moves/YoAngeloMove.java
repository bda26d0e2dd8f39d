/*
 * Defines a simple attack whose extra effects, on a ServerLevel, depend on whether it hit
 * anything. The parent resolves the hits first. A miss stuns the user, while each hit entity is
 * trapped by TemporaryStonePrisonHandler and stunned for the same 40 ticks. On any other level the
 * hits are returned with no extra effect. The codec and copy carry only the nine standard
 * simple-attack settings.
 */
package com.norsania.crazydiamond.common.attack.moves;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.util.TemporaryStonePrisonHandler;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Set;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.attack.MoveType;
import net.arna.jcraft.api.attack.moves.AbstractSimpleAttack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

import org.jetbrains.annotations.NotNull;

public final class YoAngeloMove extends AbstractSimpleAttack<YoAngeloMove, CrazyDiamondEntity> {
    /**
     * Shared by the prison length and the target stun so both last the same number of ticks; at
     * Minecraft's 20 ticks per second that is two seconds.
     */
    private static final int TARGET_TRAP_TICKS = 40;

    public YoAngeloMove(int cooldown, int windup, int duration, float moveDistance, float damage, int stun, float hitboxSize, float knockback, float offset) {
        super(cooldown, windup, duration, moveDistance, damage, stun, hitboxSize, knockback, offset);
    }

    @Override
    public @NotNull MoveType<YoAngeloMove> getMoveType() {
        return Type.INSTANCE;
    }

    @Override
    public @NotNull Set<LivingEntity> perform(CrazyDiamondEntity attacker, LivingEntity user) {
        // The parent's hit resolution runs before anything below, and the size of its result
        // decides which branch is taken.
        Set<LivingEntity> hits = super.perform(attacker, user);
        // On a non-server level the pattern match fails and the hits are returned without any
        // prison or stun.
        if (!(attacker.m_9236_() instanceof ServerLevel serverLevel)) {
            return hits;
        }

        // A miss stuns the user instead
        if (hits.isEmpty()) {
            // The user's stun lasts 20 ticks, half of TARGET_TRAP_TICKS, and the user is also
            // passed as the last argument.
            JCraft.stun(user, 20, 0, user);
            return hits;
        }

        hits.forEach(target -> {
            // For each target the trap is applied before the stun, and both receive user as their
            // last argument.
            TemporaryStonePrisonHandler.trap(serverLevel, target, TARGET_TRAP_TICKS, user);
            JCraft.stun(target, TARGET_TRAP_TICKS, 0, user);
        });

        return hits;
    }

    @Override
    protected @NotNull YoAngeloMove getThis() {
        return this;
    }

    @Override
    public @NotNull YoAngeloMove copy() {
        return copyExtras(new YoAngeloMove(
                getCooldown(),
                getWindup(),
                getDuration(),
                getMoveDistance(),
                getDamage(),
                getStun(),
                getHitboxSize(),
                getKnockback(),
                getOffset()));
    }

    public static class Type extends AbstractSimpleAttack.Type<YoAngeloMove> {
        public static final Type INSTANCE = new Type();

        @Override
        protected @NotNull App<RecordCodecBuilder.Mu<YoAngeloMove>, YoAngeloMove> buildCodec(RecordCodecBuilder.Instance<YoAngeloMove> instance) {
            // attackDefault supplies the nine standard attack fields, which must stay in the
            // constructor's parameter order.
            return attackDefault(instance, YoAngeloMove::new);
        }
    }
}
