/*
 * Checks that the resources match what the code names. Sound and particle ids from the registry
 * classes must resolve to sounds.json and particle files whose .ogg and .png files exist. Move
 * texts outside the "jcraft." keys must be in the English lang file, and the stand's animation
 * names must be in its animation file. Each mixin config must list exactly the mixin classes in
 * the package, and the refmap must map each remapped injection target.
 */
package com.norsania.crazydiamond;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.norsania.crazydiamond.common.register.*;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity.State;
import com.norsania.crazydiamond.forge.mixin.AbstractSimpleAttackForgeMixin;
import com.norsania.crazydiamond.mixin.EntityLegacyNbtMixin;
import dev.architectury.registry.registries.RegistrySupplier;
import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.arna.jcraft.api.attack.moves.AbstractMove;
import net.minecraft.network.chat.Component;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;

class ModResourcesTest {
	JsonObject json(String path) throws IOException {
		// The resource is read as UTF-8 and must be a JSON object; a missing path fails the test
		// with that path.
		try (InputStream in = getClass().getResourceAsStream(path)) {
			assertNotNull(in, path);
			return JsonParser.parseReader(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
		}
	}

	void has(JsonObject json, String key) {
		assertTrue(json.has(key), "no entry " + key);
	}

	void exists(JsonElement id, String folder, String ext) {
		// Every colon is replaced. Example: "jcraft_cd:cdheal" with "/sounds/" and ".ogg" becomes
		// "/assets/jcraft_cd/sounds/cdheal.ogg".
		String path = "/assets/" + id.getAsString().replace(":", folder) + ext;
		assertNotNull(getClass().getResource(path), path);
	}

	<T> List<T> statics(Class<?> owner, Class<T> type) throws Exception {
		List<T> values = new ArrayList<>();
		// getFields returns public fields only, inherited ones included; null values fail
		// isInstance and are skipped. The non-empty check keeps the loops in the test from passing
		// without checking anything.
		for (Field f : owner.getFields()) {
			if (Modifier.isStatic(f.getModifiers()) && type.isInstance(f.get(null))) values.add(type.cast(f.get(null)));
		}
		assertFalse(values.isEmpty(), owner + " has no " + type.getSimpleName());
		return values;
	}

	@Test
	void resourcesCoverWhatTheCodeNames() throws Exception {
		for (RegistrySupplier<?> s : statics(SoundRegistry.class, RegistrySupplier.class)) {
			// Each sound id is looked up in the sounds.json of its own namespace, and every file
			// that entry lists must exist as an .ogg.
			JsonObject sounds = json("/assets/" + s.getId().getNamespace() + "/sounds.json");
			has(sounds, s.getId().getPath());
			sounds.getAsJsonObject(s.getId().getPath()).getAsJsonArray("sounds").forEach(e -> exists(e, "/sounds/", ".ogg"));
		}
		for (RegistrySupplier<?> p : statics(ParticleRegistry.class, RegistrySupplier.class)) {
			json("/assets/" + p.getId().getNamespace() + "/particles/" + p.getId().getPath() + ".json")
					.getAsJsonArray("textures").forEach(e -> exists(e, "/textures/particle/", ".png"));
		}
		JsonObject lang = json("/assets/jcraft_cd/lang/en_us.json");
		has(lang, "entity.jcraft_cd.crazy_diamond");
		for (AbstractMove<?, ?> move : statics(CrazyDiamondEntity.class, AbstractMove.class)) {
			for (Component text : new Component[] {move.getName(), move.getDescription()}) {
				// Texts beginning with "jcraft." are not required in this addon's lang file; any
				// other text string must be a key there.
				if (text != null && !text.getString().startsWith("jcraft.")) has(lang, text.getString());
			}
		}
		JsonObject anims = json("/assets/jcraft_cd/animations/crazy_diamond.animation.json").getAsJsonObject("animations");
		Field summon = CrazyDiamondEntity.class.getDeclaredField("SUMMON_ANIMATION"), animator = State.class.getDeclaredField("animator");
		// Both fields are private, so they are made accessible before being read.
		AccessibleObject.setAccessible(new Field[] {summon, animator}, true);
		has(anims, ((AzCommand) summon.get(null)).animationName());
		for (State state : State.values()) has(anims, ((AzCommand) animator.get(state)).animationName());
		mixins("/jcraft_crazy_diamond_addon.mixins.json", EntityLegacyNbtMixin.class);
		mixins("/jcraft_crazy_diamond_addon-forge.mixins.json", AbstractSimpleAttackForgeMixin.class);
	}

	/**
	 * The class files next to sample, without '$' inner classes, must equal the config's mixins
	 * list. This needs the classes in a directory rather than a jar, because Path.of fails on jar
	 * URIs. Sorted sets give a readable diff when the two differ.
	 */
	void mixins(String path, Class<?> sample) throws Exception {
		JsonObject config = json(path);
		String pkg = config.get("package").getAsString();
		Set<String> listed = new TreeSet<>(), found = new TreeSet<>();
		config.getAsJsonArray("mixins").forEach(e -> listed.add(e.getAsString()));
		try (var files = Files.list(Path.of(sample.getResource(sample.getSimpleName() + ".class").toURI()).getParent())) {
			files.map(f -> f.getFileName().toString()).filter(n -> n.endsWith(".class") && !n.contains("$"))
					.forEach(n -> found.add(n.replace(".class", "")));
		}
		assertEquals(found, listed, path);
		// With no refmap key the mappings are empty, so any mixin with remapping turned on fails
		// at "no refmap entry".
		JsonObject refmap = config.has("refmap") ? json("/" + config.get("refmap").getAsString()).getAsJsonObject("mappings") : new JsonObject();
		for (String name : found) {
			Class<?> mixin = Class.forName(pkg + "." + name, false, getClass().getClassLoader());
			// Mixins with remap=false need no refmap entry.
			if (!mixin.getAnnotation(Mixin.class).remap()) continue;
			JsonElement entries = refmap.get(mixin.getName().replace('.', '/'));
			assertNotNull(entries, "no refmap entry " + name);
			for (Method m : mixin.getDeclaredMethods()) {
				for (Annotation a : m.getAnnotations()) {
					// Only @Inject, @ModifyVariable and @ModifyArg targets are checked; other
					// annotations give no targets.
					String[] targets = a instanceof Inject i ? i.method() : a instanceof ModifyVariable v ? v.method()
							: a instanceof ModifyArg g ? g.method() : new String[0];
					for (String t : targets) has(entries.getAsJsonObject(), t);
				}
			}
		}
	}
}
