// Stand-in for Minecraft 1.20.1's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	private final EntityType<?> type;
	private final Level level;
	private final int id = NEXT_ID.incrementAndGet();
	private final UUID uuid = UUID.randomUUID();
	protected final SynchedEntityData f_19804_ = new SynchedEntityData();
	public boolean f_19812_;
	private Vec3 position = Vec3.f_82478_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private AABB boundingBox;
	private float xRot;
	private float yRot;
	private boolean onGround;
	private boolean noGravity;
	private boolean shiftKeyDown;
	private boolean removed;

	protected Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		m_8097_();
		m_146884_(Vec3.f_82478_);
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	/**
	 * Does nothing here; Minecraft's Entity.tick runs baseTick, which handles fire, portals and
	 * fluid state.
	 */
	public void m_8119_() { }
	public EntityType<?> m_6095_() { return type; }
	public Level m_9236_() { return level; }
	public int m_19879_() { return id; }
	public UUID m_20148_() { return uuid; }
	public Vec3 m_20182_() { return position; }
	public double m_20185_() { return position.f_82479_; }
	public double m_20186_() { return position.f_82480_; }
	public double m_20189_() { return position.f_82481_; }

	public void m_146884_(Vec3 pos) {
		position = pos;
		float half = type.m_20678_() / 2;
		boundingBox = new AABB(pos.f_82479_ - half, pos.f_82480_, pos.f_82481_ - half,
				pos.f_82479_ + half, pos.f_82480_ + type.m_20679_(), pos.f_82481_ + half);
	}

	public void m_6034_(double x, double y, double z) { m_146884_(new Vec3(x, y, z)); }
	public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
	public BlockPos m_20183_() { return BlockPos.containing(position.f_82479_, position.f_82480_, position.f_82481_); }
	public Vec3 m_20184_() { return deltaMovement; }
	public void m_20256_(Vec3 motion) { deltaMovement = motion; }
	public float m_146908_() { return yRot; }
	public float m_146909_() { return xRot; }
	public void m_146922_(float yRot) { this.yRot = yRot; }
	public void m_146926_(float xRot) { this.xRot = xRot; }
	public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }
	public float m_20206_() { return type.m_20679_(); }
	public Vec3 m_146892_() { return position.m_82520_(0, m_20206_() * 0.85, 0); }
	public AABB m_20191_() { return boundingBox; }
	public void m_20011_(AABB box) { boundingBox = box; }
	public boolean m_20096_() { return onGround; }
	public void m_6853_(boolean onGround) { this.onGround = onGround; }
	public boolean m_20068_() { return noGravity; }
	public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
	public boolean m_6144_() { return shiftKeyDown; }
	public void m_20260_(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean m_5833_() { return false; }
	public boolean m_6087_() { return false; }
	public boolean m_6084_() { return !removed; }
	public boolean m_213877_() { return removed; }
	public void m_146870_() { removed = true; }
	public boolean m_6469_(DamageSource source, float amount) { return false; }
	/**
	 * Silent here; Minecraft plays the sound at the entity unless it is silent.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) { }
	public double m_20280_(Entity other) { return position.m_82546_(other.position).m_82556_(); }
	public boolean m_20363_(Entity entity) { return false; }
}
