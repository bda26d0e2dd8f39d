/*
 * Supplies the Crazy Diamond healing-point recharge time in seconds from a JCraft IntOption that
 * is built by reflection, so neither option class is referenced directly. The option is created
 * once, either by init or on the first read, by trying the net.arna.jcraft.api.serverconfig
 * constructor keyed by ResourceLocations first and then the net.arna.jcraft.common.config
 * constructor keyed by strings. Each read calls getValue reflectively and clamps the result to
 * 1..30. It returns 3 when neither class can be constructed, when the value is not a Number, or
 * when the reflective call fails.
 */
package com.norsania.crazydiamond.common.config;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import net.minecraft.resources.ResourceLocation;

/**
 * Compatibility wrapper for the JCraft runtime-config API.
 *
 * Prefers {@code net.arna.jcraft.api.serverconfig.IntOption} and falls back to the
 * older {@code net.arna.jcraft.common.config.IntOption} helper. Resolution is lazy and
 * reflective so CrazyDiamondAddon can still load in whichever JCraft runtime is present.
 */
public final class CrazyDiamondConfig {
    /**
     * Returned whenever the option or its value is unavailable, and also passed as the default to
     * whichever IntOption constructor succeeds.
     */
    private static final int DEFAULT_RECHARGE_SECONDS = 3;
    private static final int MIN_RECHARGE_SECONDS = 1;
    private static final int MAX_RECHARGE_SECONDS = 30;

    /**
     * Holds whichever IntOption instance was built, or null, and is typed as Object so that
     * neither class is linked. It stays null if both constructions fail, so every later read
     * retries creation.
     */
    private static Object healingPointRechargeOption;

    private CrazyDiamondConfig() {
    }

    public static void init() {
        if (healingPointRechargeOption == null) {
            healingPointRechargeOption = createHealingPointRechargeOption();
        }
    }

    public static int getHealingPointRechargeSeconds() {
        if (healingPointRechargeOption == null) {
            init();
        }
        // The result is clamped here even though the bounds were also given to the constructor, so
        // a stored value outside 1..30 still lands in range: a getValue of 45 returns 30 and 0
        // returns 1.
        if (healingPointRechargeOption != null) {
            try {
                Method getValue = healingPointRechargeOption.getClass().getMethod("getValue");
                Object value = getValue.invoke(healingPointRechargeOption);
                if (!(value instanceof Number number)) return DEFAULT_RECHARGE_SECONDS;
                return clamp(number.intValue());
            } catch (ReflectiveOperationException ignored) {
                return DEFAULT_RECHARGE_SECONDS;
            }
        }
        return DEFAULT_RECHARGE_SECONDS;
    }

    private static Object createHealingPointRechargeOption() {
        Object apiOption = createApiServerConfigOption();
        // The API option takes priority. The legacy string-keyed option is tried only when the API
        // class or its five-argument constructor is missing or throws.
        return apiOption != null ? apiOption : createLegacyCommonConfigOption();
    }

    private static Object createApiServerConfigOption() {
        try {
            Class<?> optionClass = Class.forName("net.arna.jcraft.api.serverconfig.IntOption");
            Constructor<?> constructor = optionClass.getConstructor(
                ResourceLocation.class,
                ResourceLocation.class,
                int.class,
                int.class,
                int.class
            );
            return constructor.newInstance(
                CrazyDiamondAddon.contentId("crazy_diamond_healing_point_recharge_seconds"),
                CrazyDiamondAddon.contentId("balance"),
                DEFAULT_RECHARGE_SECONDS,
                MIN_RECHARGE_SECONDS,
                MAX_RECHARGE_SECONDS
            );
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static Object createLegacyCommonConfigOption() {
        try {
            Class<?> optionClass = Class.forName("net.arna.jcraft.common.config.IntOption");
            Constructor<?> constructor = optionClass.getConstructor(
                String.class,
                String.class,
                int.class,
                int.class,
                int.class
            );
            return constructor.newInstance(
                "crazyDiamondHealingPointRechargeSeconds",
                "balance",
                DEFAULT_RECHARGE_SECONDS,
                MIN_RECHARGE_SECONDS,
                MAX_RECHARGE_SECONDS
            );
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static int clamp(int value) {
        return Math.max(MIN_RECHARGE_SECONDS, Math.min(MAX_RECHARGE_SECONDS, value));
    }
}
