// Stand-in for Minecraft 1.20.1's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	/**
	 * Null factory, so m_20615_ throws here; Minecraft's player type yields null.
	 */
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6f, 1.8f, "minecraft:player");
	public static final EntityType<Zombie> ZOMBIE = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:zombie");
	public static final EntityType<EndCrystal> END_CRYSTAL = Builder.<EndCrystal>m_20704_(EndCrystal::new, MobCategory.MISC).m_20699_(2f, 2f).m_20712_("minecraft:end_crystal");
	private final EntityFactory<T> factory;
	private final float width;
	private final float height;
	private final String id;

	private EntityType(EntityFactory<T> factory, float width, float height, String id) {
		this.factory = factory;
		this.width = width;
		this.height = height;
		this.id = id;
	}

	public T m_20615_(Level level) { return factory.create(this, level); }
	public float m_20678_() { return width; }
	public float m_20679_() { return height; }

	@Override
	public String toString() { return id; }

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}

	public static class Builder<T extends Entity> {
		private final EntityFactory<T> factory;
		private float width = 0.6f;
		private float height = 1.8f;

		private Builder(EntityFactory<T> factory) {
			this.factory = factory;
		}

		/**
		 * MobCategory is ignored here, and the tracking range and update interval below are
		 * dropped; Minecraft's EntityType keeps all three.
		 */
		public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
			return new Builder<>(factory);
		}

		public Builder<T> m_20699_(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder<T> m_20702_(int range) { return this; }
		public Builder<T> m_20717_(int interval) { return this; }
		public EntityType<T> m_20712_(String id) { return new EntityType<>(factory, width, height, id); }
	}
}
