package com.norsania.crazydiamond.forge;

import com.norsania.crazydiamond.CrazyDiamondAddon;

import dev.architectury.platform.forge.EventBuses;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("jcraft_crazy_diamond_addon")
public final class CrazyDiamondForge {
    public CrazyDiamondForge(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        EventBuses.registerModEventBus("jcraft_crazy_diamond_addon", modBus);
        CrazyDiamondAddon.init();
    }
}
