/*
 * Registers the addon's nine move types in a deferred register keyed by JCraft's move type
 * registry key. Each entry wraps the Type.INSTANCE singleton of a move class under an id made by
 * CrazyDiamondAddon.contentId. Other code can reach these entries through the RegistrySupplier
 * fields.
 */
package com.norsania.crazydiamond.common.register;

import com.norsania.crazydiamond.CrazyDiamondAddon;
import com.norsania.crazydiamond.common.attack.moves.BearingShotMove;
import com.norsania.crazydiamond.common.attack.moves.BloodThrowMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyBeatdownFinishMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyBeatdownGrabMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondJumpMove;
import com.norsania.crazydiamond.common.attack.moves.CrazyDiamondTossMove;
import com.norsania.crazydiamond.common.attack.moves.HealingMove;
import com.norsania.crazydiamond.common.attack.moves.StupidHairMove;
import com.norsania.crazydiamond.common.attack.moves.YoAngeloMove;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.attack.MoveType;

public interface MoveTypeRegistry {
    DeferredRegister<MoveType<?>> REGISTRY = DeferredRegister.create(
        CrazyDiamondAddon.MOD_ID, JRegistries.MOVE_TYPE_REGISTRY_KEY
    );

    /**
     * Interface fields are initialised in source order, and register reads REGISTRY, so REGISTRY
     * must stay declared above these entries or register would find it null.
     */
    RegistrySupplier<MoveType<?>> BEARING_SHOT = register("bearing_shot_move", BearingShotMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> BLOOD_THROW = register("blood_throw_move", BloodThrowMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> HEALING = register("healing_move", HealingMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> YO_ANGELO = register("yo_angelo_move", YoAngeloMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> BEATDOWN_GRAB = register("crazy_beatdown_grab_move", CrazyBeatdownGrabMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> BEATDOWN_FINISH = register("crazy_beatdown_finish_move", CrazyBeatdownFinishMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> TOSS = register("crazy_diamond_toss_move", CrazyDiamondTossMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> JUMP = register("crazy_diamond_jump_move", CrazyDiamondJumpMove.Type.INSTANCE);
    RegistrySupplier<MoveType<?>> STUPID_HAIR = register("stupid_hair_move", StupidHairMove.Type.INSTANCE);

    /**
     * The supplier returns the very object it was given each time instead of making a new one, so
     * the registered value is the same instance as Type.INSTANCE; for example, BLOOD_THROW
     * resolves to BloodThrowMove.Type.INSTANCE under contentId("blood_throw_move").
     */
    private static RegistrySupplier<MoveType<?>> register(String id, MoveType<?> move) {
        return REGISTRY.register(CrazyDiamondAddon.contentId(id), () -> move);
    }
}
