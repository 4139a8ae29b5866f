/*
 * Acts as the mod entry point: the mod loader constructs it under the id filltweaks, and the
 * constructor registers the instance on the global Forge event bus.
 */
package com.cytevia.filltweaks;

import com.mojang.logging.LogUtils;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod("filltweaks")
public class Filltweaks {
    public static final String MODID = "filltweaks";
    private static final Logger LOGGER = LogUtils.getLogger();
    
    public Filltweaks() {
        FMLJavaModLoadingContext.get().getModEventBus();
        MinecraftForge.EVENT_BUS.register(this);
    }
}
