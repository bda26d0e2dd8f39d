/*
 * Boots the mod on Forge by handing this mod's event bus to Architectury and then running the
 * shared common initialisation.
 */
package com.norsania.crazydiamond.forge;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(CrazyDiamondAddon.MOD_ID)
public final class CrazyDiamondForge {
    public CrazyDiamondForge(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        // The bus is registered before init so that registrations made during common init can
        // attach to this mod's bus.
        EventBuses.registerModEventBus(CrazyDiamondAddon.MOD_ID, modBus);
        CrazyDiamondAddon.init();
    }
}
