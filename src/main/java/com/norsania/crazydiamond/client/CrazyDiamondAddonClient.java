/*
 * Client entry point whose init only calls CrazyDiamondHudOverlay.init.
 */
package com.norsania.crazydiamond.client;

import com.norsania.crazydiamond.client.hud.CrazyDiamondHudOverlay;

public class CrazyDiamondAddonClient {

    public static void init() {
        CrazyDiamondHudOverlay.init();
    }
}
