// Example host: loads the mod from its jar as Forge does, then plays it on a flat world from lines read on stdin.
package net.minecraftforge.examplehost;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

import dev.architectury.event.events.client.ClientGuiEvent;
import dev.architectury.event.events.common.LifecycleEvent;
import dev.architectury.event.events.common.TickEvent;
import mod.azure.azurelib.animation.dispatch.command.AzCommand;
import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.JRegistries;
import net.arna.jcraft.api.attack.enums.MoveClass;
import net.arna.jcraft.api.serverconfig.IntOption;
import net.arna.jcraft.api.stand.StandEntity;
import net.arna.jcraft.common.util.JUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class ExampleHost {
	/**
	 * Labels that describe prints in place of an entity's type: "player" for the player, and the
	 * first argument of each spawn command.
	 */
	static final Map<Entity, String> names = new HashMap<>();
	/**
	 * Last block seen at each position in the region scanned by changedBlocks; every scan
	 * overwrites it, so each change is reported only once.
	 */
	static final Map<BlockPos, Block> seen = new HashMap<>();
	/**
	 * Number of sentParticles and levelEvents entries already printed by status, used as the start
	 * of the next slice; this assumes both lists only grow.
	 */
	static int particlesSeen, eventsSeen;
	/**
	 * Both fields are assigned in main before the first command runs; run and the helpers read
	 * them without null checks.
	 */
	static ServerLevel level;
	static LocalPlayer player;

	public static void main(String[] args) throws Exception {
		// Classes are loaded with initialize=false, so the scan never runs a class's static
		// initializer.
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Class<?>> mods = new ArrayList<>(), clientSubscribers = new ArrayList<>();
		// classNames lists every class in the jar or directory tree that holds each mods.toml, so
		// classes of every mod on the classpath are scanned.
		for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
			for (String name : classNames(url)) {
				// A class that cannot be loaded or read (for example a NoClassDefFoundError for an
				// absent optional dependency) is skipped silently.
				try {
					Class<?> c = Class.forName(name, false, loader);
					Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
					if (c.isAnnotationPresent(Mod.class)) {
						mods.add(c);
					}
					// Only the Dist values of the subscriber annotation are checked, not its bus,
					// so any client-side subscriber receives all three events.
					if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
						clientSubscribers.add(c);
					}
				} catch (Throwable skipped) {
				}
			}
		}
		for (Class<?> c : mods) {
			// Each mod class needs a public constructor that takes FMLJavaModLoadingContext;
			// otherwise getConstructor throws and main aborts before any event is fired.
			c.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext());
		}
		// The particles and renderers events are kept in variables so their registrations can be
		// read back after the subscribers have run.
		RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
		EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
		for (Object event : List.of(new FMLClientSetupEvent(), particles, renderers)) {
			// A handler matches only if it is static, has @SubscribeEvent and has exactly one
			// parameter whose type equals the event's runtime class; a supertype parameter does
			// not match. Handlers are sorted by the priority enum's declaration order, and because
			// the sort is stable, ties keep scan order.
			for (Method m : clientSubscribers.stream().flatMap(c -> Stream.of(c.getDeclaredMethods())).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)
					&& Modifier.isStatic(m.getModifiers()) && List.of(m.getParameterTypes()).equals(List.of(event.getClass())))
					.sorted(Comparator.comparing((Method m) -> m.getAnnotation(SubscribeEvent.class).priority())).toList()) {
				// The receiver is null because every selected method is static; an exception
				// thrown by a handler arrives wrapped in InvocationTargetException and ends main.
				m.invoke(null, event);
			}
		}
		ids("entity types", Registry.byKey(Registries.f_256939_));
		ids("stand types", Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY));
		ids("move types", Registry.byKey(JRegistries.MOVE_TYPE_REGISTRY_KEY));
		ids("particles", Registry.byKey(Registries.f_256890_));
		ids("sounds", Registry.byKey(Registries.f_256840_));
		particles.getSpriteSets().forEach((type, provider) -> p("particle provider: " + Registry.byKey(Registries.f_256890_).getKey(type)));
		// Each renderer provider is called once with a fresh context, so the printed name is the
		// class of the renderer it actually builds.
		renderers.getRenderers().forEach((type, provider) -> p("renderer: " + type + " -> "
				+ provider.m_174009_(new EntityRendererProvider.Context()).getClass().getSimpleName()));
		level = new MinecraftServer().m_129783_();
		// Covers x and z from -16 to 16 inclusive, 33 × 33 positions, all inside the region that
		// changedBlocks scans.
		for (int x = -16; x <= 16; x++) {
			for (int z = -16; z <= 16; z++) {
				level.m_46597_(new BlockPos(x, -1, z), Blocks.f_50069_.m_49966_());
			}
		}
		level.m_7967_(player = new LocalPlayer(level));
		names.put(player, "player");
		// The player is also stored in the Minecraft singleton so that client code such as the HUD
		// handler sees it.
		Minecraft.m_91087_().f_91074_ = player;
		// Scaled GUI size that the hud command's renderHud call lays out against.
		Minecraft.m_91087_().m_91268_().setGuiScaledSize(427, 240);
		// The first scan only fills seen with the baseline, including the floor, so its result is
		// discarded and the floor is never reported as a change.
		changedBlocks();
		p("world: stone floor at y = -1, x and z in -16..16; player at (0, 0, 0) looking south (+z)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			// strip runs before the checks, so lines made only of whitespace and indented "#"
			// lines are skipped too.
			if (!(line = line.strip()).isEmpty() && !line.startsWith("#")) {
				p("> " + line);
				try {
					// Leading whitespace is already gone, so a[0] is never empty; a missing later
					// argument throws ArrayIndexOutOfBoundsException.
					run(line.split("\\s+"));
				} catch (Exception e) {
					// A failing command is reported and the loop goes on. Any
					// IndexOutOfBoundsException becomes "missing argument", and an exception with
					// a null message prints its toString. Errors are not caught and end the run.
					p("error: " + (e instanceof IndexOutOfBoundsException ? "missing argument" : Objects.toString(e.getMessage(), e.toString())));
				}
			}
		}
		// Runs once, at end of input, with the level's server; the final scan then reports blocks
		// changed since the last status.
		LifecycleEvent.SERVER_STOPPING.invoker().stateChanged(level.m_7654_());
		p("> end of input: server stopped");
		changedBlocks().forEach(s -> p("  block " + s));
	}

	static void run(String[] a) throws Exception {
		switch (a[0]) {
			// Syntax: spawn NAME X Y Z. It always spawns a zombie, whatever the name.
			case "spawn" -> {
				Entity mob = EntityType.ZOMBIE.m_20615_(level);
				mob.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				level.m_7967_(mob);
				names.put(mob, a[1]);
				p(describe(mob));
			}
			case "block" -> {
				// Syntax: block X Y Z NAME, where NAME is looked up in Blocks.BY_NAME.
				Block block = Blocks.BY_NAME.get(a[4]);
				check(block != null, "unknown block " + a[4]);
				level.m_46597_(new BlockPos(i(a[1]), i(a[2]), i(a[3])), block.m_49966_());
				p("placed " + block.getName());
			}
			case "stand" -> {
				// "stand off" goes through stand(), which fails when no stand is out; any other
				// second word, or none, summons Crazy Diamond.
				if (a.length > 1 && a[1].equals("off")) {
					stand().m_146870_();
					p("stand put away");
				} else {
					check(JUtils.getStand(player) == null, "the stand is already out");
					Entity stand = JCraft.summon(player, Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY).get(new ResourceLocation("jcraft_cd:crazy_diamond")));
					p("summoned " + stand.m_6095_() + ", animation " + animation(stand));
				}
			}
			// a[1] must be an exact MoveClass constant name; otherwise valueOf throws
			// IllegalArgumentException, which is printed as an error.
			case "press" -> p((stand().initMove(MoveClass.valueOf(a[1])) ? "started" : "not started") + ", " + move());
			case "crouch" -> {
				// Only the exact words on and off are accepted.
				check(a[1].matches("on|off"), "crouch on|off");
				player.m_20260_(a[1].equals("on"));
				p("crouching " + player.m_6144_());
			}
			case "look" -> {
				float yaw = Float.parseFloat(a[1]), pitch = Float.parseFloat(a[2]);
				player.m_146922_(yaw);
				player.m_146926_(pitch);
				p("looking " + vec(player.m_20154_()));
			}
			case "skin" -> {
				stand().setSkin(i(a[1]));
				p("skin " + stand().getSkin());
			}
			case "tick" -> {
				// With n ≤ 0 no tick runs, but the time line is still printed. Each level tick is
				// followed by SERVER_LEVEL_POST, so post-tick handlers run once per tick.
				for (int n = i(a[1]); n > 0; n--) {
					level.tick();
					TickEvent.SERVER_LEVEL_POST.invoker().tick(level);
				}
				p("game time " + level.m_46467_() + (JUtils.getStand(player) == null ? "" : ", " + move()));
			}
			case "config" -> {
				IntOption option = IntOption.get(new ResourceLocation(a[1]));
				check(option != null, "unknown option " + a[1]);
				// The printed value is read back from the option after setting, not echoed from
				// the argument.
				option.setValue(i(a[2]));
				p(a[1] + " = " + option.getValue());
			}
			case "status" -> {
				for (Entity e : level.getAllEntities().stream().filter(x -> !x.m_213877_()).toList()) {
					p(describe(e));
				}
				List<ServerLevel.SentParticles> sent = level.sentParticles();
				// Java evaluates arguments left to right, so the slice starts at the old count and
				// the field becomes the new size in the same call. Example: if particlesSeen is 3
				// and the list holds 5 entries, entries 3 and 4 print and particlesSeen becomes 5.
				sent.subList(particlesSeen, particlesSeen = sent.size()).forEach(s -> p("  particle "
						+ Registry.byKey(Registries.f_256890_).getKey(s.type().m_6012_()) + " x" + s.count() + " at " + vec(s.pos())));
				var events = level.levelEvents();
				events.subList(eventsSeen, eventsSeen = events.size()).forEach(e -> p("  level event " + e.type() + " at " + e.pos() + " data " + e.data()));
				changedBlocks().forEach(s -> p("  block " + s));
			}
			case "hud" -> {
				// A fresh GuiGraphics only records the blits of this render, so earlier hud
				// commands don't add to the count.
				GuiGraphics graphics = new GuiGraphics();
				ClientGuiEvent.RENDER_HUD.invoker().renderHud(graphics, 0f);
				p("hud: " + graphics.blits().size() + " blits");
				graphics.blits().forEach(b -> p("  " + b.texture() + " at " + b.x() + "," + b.y() + ": " + b.width() + "x" + b.height()
						+ " of " + b.textureWidth() + "x" + b.textureHeight()));
			}
			default -> throw new IllegalArgumentException("unknown command " + a[0]);
		}
	}

	/**
	 * getMethod finds only public methods, including inherited ones, so the healing points appear
	 * for any entity class that exposes getHealingPoints. Other reflection failures propagate to
	 * the command loop.
	 */
	static String describe(Entity e) throws Exception {
		String s = names.getOrDefault(e, e.m_6095_().toString()) + " at " + vec(e.m_20182_()) + " velocity " + vec(e.m_20184_());
		if (e instanceof LivingEntity living) {
			s += " health " + living.m_21223_() + living.m_21220_().stream()
					.map(effect -> ", " + effect.m_19544_().name() + " for " + effect.m_19557_() + " ticks").collect(Collectors.joining());
		}
		try {
			return s + ", healing points " + e.getClass().getMethod("getHealingPoints").invoke(e);
		} catch (NoSuchMethodException none) {
			return s;
		}
	}

	static List<String> changedBlocks() {
		List<String> changes = new ArrayList<>();
		// Scans x -16..16, y -2..4 and z -16..16, which is 33 × 7 × 33 = 7623 positions. The index
		// is decoded with 231 = 7 × 33. Example: i = 232 gives x = 1 − 16 = −15, y = 7 % 7 − 2 =
		// −2 and z = 1 − 16 = −15.
		for (int i = 0; i < 33 * 7 * 33; i++) {
			BlockPos pos = new BlockPos(i / 231 - 16, i / 33 % 7 - 2, i % 33 - 16);
			Block now = level.m_8055_(pos).m_60734_(), before = seen.put(pos, now);
			// put returns null for a position scanned for the first time, so that position only
			// records a baseline.
			if (before != null && before != now) {
				changes.add(pos + ": " + before.getName() + " -> " + now.getName());
			}
		}
		return changes;
	}

	static StandEntity<?, ?> stand() {
		StandEntity<?, ?> stand = JUtils.getStand(player);
		// Every command that needs a stand goes through here and fails with a hint if none is out.
		check(stand != null, "no stand out (type: stand)");
		return stand;
	}

	static String move() {
		var move = stand().getCurrentMove();
		// Calls stand() again for the animation, so it also fails when no stand is out; tick calls
		// it only when a stand exists.
		return "stand move " + (move == null ? "none" : move.getName() == null ? "unnamed" : move.getName().getString()) + ", animation " + animation(stand());
	}

	static String animation(Entity entity) {
		AzCommand command = AzCommand.lastSentTo(entity);
		return command == null ? "none" : command.animationName();
	}

	static String vec(Vec3 v) {
		// Every "-0.00" produced by rounding a small negative value, such as -0.001, prints as
		// 0.00.
		return String.format("(%.2f, %.2f, %.2f)", v.f_82479_, v.f_82480_, v.f_82481_).replace("-0.00", "0.00");
	}

	static void ids(String what, Registry<?> registry) {
		// Only ids starting with "jcraft_cd:" are joined; if there are none, the line ends after
		// the colon.
		p(what + ": " + registry.keySet().stream().map(Object::toString).filter(id -> id.startsWith("jcraft_cd:")).collect(Collectors.joining(", ")));
	}

	/**
	 * The IllegalArgumentException it throws is printed by main as "error: " plus the message.
	 */
	static void check(boolean ok, String error) {
		if (!ok) {
			throw new IllegalArgumentException(error);
		}
	}

	static int i(String number) {
		return Integer.parseInt(number);
	}

	static void p(Object line) {
		System.out.println(line);
	}

	static List<String> classNames(URL url) throws Exception {
		Stream<String> entries;
		// For a jar, every entry of the jar is listed. For a directory, the root is two levels
		// above mods.toml, the folder holding META-INF.
		if (url.openConnection() instanceof JarURLConnection jar) {
			entries = jar.getJarFile().stream().map(Object::toString);
		} else {
			Path root = Path.of(url.toURI()).getParent().getParent();
			entries = Files.walk(root).map(f -> root.relativize(f).toString().replace('\\', '/'));
		}
		try (entries) {
			// Paths use '/' on both branches, so removing ".class" (6 characters) and swapping '/'
			// for '.' gives a binary name; nested classes keep their '$'. The try block closes the
			// stream, which releases the Files.walk handle.
			return entries.filter(n -> n.endsWith(".class")).map(n -> n.substring(0, n.length() - 6).replace('/', '.')).toList();
		}
	}
}
