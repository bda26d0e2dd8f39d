/*
 * Declares the addon's deferred register for entity types and its two entries: the stand entity in
 * the CREATURE category and the blood projectile in the MISC category. Each entry uses one content
 * id both as its registry key and as the string passed to m_20712_. registerAttributes ties
 * attributes to the stand type only.
 */
package com.norsania.crazydiamond.common.register;

import com.norsania.crazydiamond.CrazyDiamondAddon;
import com.norsania.crazydiamond.common.entity.projectile.CrazyDiamondBloodProjectile;
import com.norsania.crazydiamond.common.stand.CrazyDiamondEntity;

import dev.architectury.registry.level.entity.EntityAttributeRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;

public interface EntityTypeRegistry {
    DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(
        CrazyDiamondAddon.MOD_ID, Registries.f_256939_
    );

    RegistrySupplier<EntityType<CrazyDiamondEntity>> CRAZY_DIAMOND = REGISTRY.register(
        CrazyDiamondAddon.contentId("crazy_diamond"),
        () -> EntityType.Builder.<CrazyDiamondEntity>m_20704_((t, level) -> new CrazyDiamondEntity(level), MobCategory.CREATURE)
            .m_20699_(0.6f, 1.8f).m_20712_(CrazyDiamondAddon.contentId("crazy_diamond").toString())
    );

    RegistrySupplier<EntityType<CrazyDiamondBloodProjectile>> CRAZY_DIAMOND_BLOOD = REGISTRY.register(
        CrazyDiamondAddon.contentId("crazy_diamond_blood"),
        () -> EntityType.Builder.<CrazyDiamondBloodProjectile>m_20704_(CrazyDiamondBloodProjectile::new, MobCategory.MISC)
            .m_20699_(0.25f, 0.25f).m_20702_(6).m_20717_(3)
            .m_20712_(CrazyDiamondAddon.contentId("crazy_diamond_blood").toString())
    );

    static void registerAttributes() {
        // Passes the supplier and a method reference rather than resolved values, so nothing here
        // calls get() on CRAZY_DIAMOND.
        EntityAttributeRegistry.register(CRAZY_DIAMOND, Mob::m_21552_);
    }
}
