// Stand-in for JCraft's StandEntityModelRenderer.
package net.arna.jcraft.client.renderer.entity;

public class StandEntityModelRenderer {
}
