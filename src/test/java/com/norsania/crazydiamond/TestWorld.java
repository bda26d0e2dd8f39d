/*
 * Gives each test its own server level with the mod's registrations in place, plus helpers to
 * place entities, read and set blocks, summon the stand type registered under the addon's
 * crazy_diamond id, and list entities by class. tick runs the level's own tick and then fires
 * SERVER_LEVEL_POST, so handlers there see each tick after the level has run it.
 */
package com.norsania.crazydiamond;

import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;
import com.norsania.crazydiamond.forge.CrazyDiamondForge;

import dev.architectury.event.events.common.TickEvent;

import java.util.List;

import net.arna.jcraft.JCraft;
import net.arna.jcraft.api.JRegistries;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** A server level with a stone floor under y = 0 and a player at the origin looking south (+z), with the mod loaded as Forge loads it. */
final class TestWorld {
	static {
		// Runs once, when the class is first loaded, so the mod registers a single time before the
		// first TestWorld builds its level.
		new CrazyDiamondForge(new FMLJavaModLoadingContext());
	}

	/**
	 * Each TestWorld makes its own MinecraftServer and takes its level from m_129783_.
	 */
	final ServerLevel level = new MinecraftServer().m_129783_();
	final LocalPlayer user;

	TestWorld() {
		// x and z both run −8..8, so the floor covers 17 × 17 = 289 cells and ends there.
		for (int x = -8; x <= 8; x++) {
			for (int z = -8; z <= 8; z++) {
				set(x, -1, z, Blocks.f_50069_);
			}
		}
		user = spawn(new LocalPlayer(level), 0, 0, 0);
	}

	<T extends Entity> T spawn(T entity, double x, double y, double z) {
		// The position is set before m_7967_ adds the entity.
		entity.m_6034_(x, y, z);
		level.m_7967_(entity);
		return entity;
	}

	Zombie mob(double x, double y, double z) {
		return spawn(EntityType.ZOMBIE.m_20615_(level), x, y, z);
	}

	void set(int x, int y, int z, Block block) {
		level.m_46597_(new BlockPos(x, y, z), block.m_49966_());
	}

	Block block(int x, int y, int z) {
		return level.m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	CrazyDiamondEntity summon() {
		return summon(user);
	}

	CrazyDiamondEntity summon(LivingEntity user) {
		// The cast throws ClassCastException if the registered type summons anything but a
		// CrazyDiamondEntity.
		return (CrazyDiamondEntity) JCraft.summon(user, Registry.byKey(JRegistries.STAND_TYPE_REGISTRY_KEY).get(CrazyDiamondAddon.contentId("crazy_diamond")));
	}

	<T extends Entity> List<T> all(Class<T> type) {
		// Matches by runtime class, so subclasses of type count too.
		return level.getAllEntities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.tick();
			TickEvent.SERVER_LEVEL_POST.invoker().tick(level);
		}
	}
}
