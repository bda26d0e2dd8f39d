/*
 * Tests the addon's client hooks once the Forge client setup has run a single time for the class.
 * The HUD test reads blits from RENDER_HUD for the current Minecraft player. The particle test
 * builds heart particles from every registered provider and steps one of them to the end of its
 * life. The renderer test reads the AzEntityRendererConfig built by each registered provider.
 * OtherStand gives a second stand type that is not Crazy Diamond.
 */
package com.norsania.crazydiamond;

import static com.norsania.crazydiamond.CrazyDiamondAddon.contentId;
import static org.junit.jupiter.api.Assertions.*;

import com.norsania.crazydiamond.client.particle.CrazyDiamondHeartParticle;
import com.norsania.crazydiamond.forge.client.CrazyDiamondForgeClient;
import dev.architectury.event.events.client.ClientGuiEvent;
import java.util.*;
import java.util.stream.IntStream;
import mod.azure.azurelib.render.entity.*;
import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.stand.*;
import net.arna.jcraft.client.renderer.entity.stands.StandEntityRenderer.StandAnimator;
import net.arna.jcraft.common.util.StandAnimationState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Blit;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import org.junit.jupiter.api.*;

class ClientSideTest {
	/**
	 * StandEntity needs a state enum; a single state whose playAnimation does nothing is enough
	 * for OtherStand.
	 */
	enum S implements StandAnimationState<OtherStand> { IDLE; public void playAnimation(OtherStand stand) {} }

	static final class OtherStand extends StandEntity<OtherStand, S> {
		/**
		 * Registered under "test:other", and the constructor ignores the EntityType it is given
		 * and always passes this TYPE.
		 */
		static final StandType TYPE = StandType.of(new ResourceLocation("test", "other"),
				() -> EntityType.Builder.<OtherStand>m_20704_(OtherStand::new, MobCategory.MISC).m_20712_("test:other"));

		OtherStand(EntityType<OtherStand> type, Level level) { super(TYPE, level); }
		public OtherStand getThis() { return this; }
		protected S[] getStateValues() { return S.values(); }
		public S getBlockState() { return S.IDLE; }
	}

	@BeforeAll
	static void setUpClient() {
		new TestWorld();
		// Runs once before all tests, so the setup's registrations are shared by every test in the
		// class.
		CrazyDiamondForgeClient.handleClientSetup(new FMLClientSetupEvent());
	}

	static List<Blit> hud() {
		GuiGraphics g = new GuiGraphics();
		ClientGuiEvent.RENDER_HUD.invoker().renderHud(g, 0f);
		return g.blits();
	}

	@Test
	void hudDrawsTheHealingGaugeOnlyForACrazyDiamondUser() {
		TestWorld w = new TestWorld();
		Minecraft.m_91087_().f_91074_ = w.user;
		Minecraft.m_91087_().m_91268_().setGuiScaledSize(400, 300);
		// No stand out gives no blits, and a stand of another type gives none either.
		assertEquals(List.of(), hud());
		StandEntity<?, ?> other = JCraft.summon(w.user, OtherStand.TYPE);
		assertEquals(List.of(), hud());
		other.m_146870_();
		w.summon().setHealingPoints(13.6f);
		// at (400 / 2 - 21, 300 - 71); 13.6 points round to 14, 42 * 14 / 20 = 29
		assertEquals(List.of(new Blit(JCraft.id("textures/gui/empty_gauge.png"), 179, 229, 0, 0, 42, 5, 42, 5),
				new Blit(JCraft.id("textures/gui/full_gauge.png"), 179, 229, 0, 0, 29, 5, 42, 5)), hud());
		// A spectator user gets an empty HUD even while Crazy Diamond is out.
		w.user.setSpectator(true);
		assertEquals(List.of(), hud());
	}

	@Test
	void heartParticlesRiseFadeAndEndAfterTheirLifetime() {
		RegisterParticleProvidersEvent event = new RegisterParticleProvidersEvent();
		CrazyDiamondForgeClient.registerParticleProviders(event);
		// One provider per registered heart particle, with 40 particles built from each, 240 in
		// total.
		assertEquals(6, event.getSpriteSets().size());
		// The sprite set ignores age and lifetime and always returns a new sprite.
		SpriteSet sprites = (age, lifetime) -> new TextureAtlasSprite(new ResourceLocation("test", "heart"));
		List<Particle> made = new ArrayList<>();
		for (var registration : event.getSpriteSets().values()) {
			for (int i = 0; i < 40; i++) {
				made.add(assertInstanceOf(CrazyDiamondHeartParticle.class, registration.m_107419_(sprites).m_6966_(null, new ClientLevel(), 1, 2, 3, 0, 0, 0)));
			}
		}
		// 240 draws of 16 + nextInt(8) miss a value with odds ~1e-13
		assertEquals(IntStream.rangeClosed(16, 23).boxed().toList(), made.stream().map(Particle::getLifetime).distinct().sorted().toList());
		Particle p = made.get(0);
		double y = 2;
		// Each call of m_5989_ must raise y strictly and keep m_107276_ true until the age reaches
		// the lifetime. Alpha falls linearly, so at the last age it is 1 − 0.45 = 0.55.
		for (int age = 1; age <= p.getLifetime(); age++) {
			p.m_5989_();
			assertTrue(p.getPos().f_82480_ > y && p.m_107276_());
			y = p.getPos().f_82480_;
			assertEquals(1 - 0.45f * age / p.getLifetime(), p.getAlpha(), 1e-6);
		}
		// One call past the lifetime makes m_107276_ false.
		p.m_5989_();
		assertFalse(p.m_107276_());
	}

	@SuppressWarnings("unchecked")
	static AzEntityRendererConfig<Entity> config(EntityRenderersEvent.RegisterRenderers event, EntityType<?> type) {
		// Builds the renderer with a fresh context and reads its AzEntityRendererConfig.
		return ((AzEntityRenderer) event.getRenderers().get(type).m_174009_(new EntityRendererProvider.Context())).getConfig();
	}

	@Test
	void renderersUseTheStandsModelAnimationAndSkinTextures() {
		EntityRenderersEvent.RegisterRenderers event = new EntityRenderersEvent.RegisterRenderers();
		CrazyDiamondForgeClient.registerEntityRenderers(event);
		Registry<EntityType<?>> types = Registry.byKey(Registries.f_256939_);
		AzEntityRendererConfig<Entity> stand = config(event, types.get(contentId("crazy_diamond")));
		TestWorld w = new TestWorld();
		var cd = w.summon();
		assertEquals(JCraft.id("geo/crazy_diamond.geo.json"), stand.modelLocation(cd));
		assertEquals(JCraft.id("textures/entity/stands/crazy_diamond/default.png"), stand.textureLocation(cd));
		// Skin 2 changes both the texture location and the texture inside the render type.
		cd.setSkin(2);
		ResourceLocation skin2 = JCraft.id("textures/entity/stands/crazy_diamond/skin2.png");
		assertEquals(skin2, stand.textureLocation(cd));
		assertEquals(skin2, stand.renderType(cd).getTexture());
		assertEquals(contentId("animations/crazy_diamond.animation.json"), assertInstanceOf(StandAnimator.class, stand.createAnimator()).getAnimationLocation());
		EntityType<?> blood = types.get(contentId("crazy_diamond_blood"));
		// The blood projectile only needs a model path containing "bloodprojectile".
		assertTrue(config(event, blood).modelLocation(blood.m_20615_(w.level)).getPath().contains("bloodprojectile"));
	}
}
