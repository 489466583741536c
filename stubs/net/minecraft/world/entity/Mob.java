// Stand-in for Minecraft (host), not the real class: a mob with goals (kept, not run), baby flag and its AI step.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	public int f_21364_;
	private boolean noAi, baby;

	protected Mob(@Nullable EntityType<? extends Mob> type, Level level) {
		super(type, level);
		if (!level.m_5776_())
			m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return createLivingAttributes().add(Attributes.f_22277_);
	}

	@Override
	protected AttributeSupplier.Builder defaultAttributes() {
		return m_21552_();
	}

	protected void m_8099_() {
	}

	@Override
	protected void aiStep() {
		if (!noAi)
			m_8024_();
	}

	protected void m_8024_() {
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	/** Nothing despawns in the stand-in. */
	public void m_21530_() {
	}

	public void m_6863_(boolean baby) {
		this.baby = baby;
	}

	@Override
	public boolean m_6162_() {
		return baby;
	}

	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData data, @Nullable CompoundTag tag) {
		return data;
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	/** A melee hit on the target with this mob's attack damage. */
	public boolean m_7327_(Entity target) {
		return target instanceof LivingEntity living && living.m_6469_(m_269291_().mobAttack(this), (float) m_21133_(Attributes.f_22281_));
	}
}
