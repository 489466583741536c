// Stand-in for Forge (host), not the real class: base of the player events, and the clone, harvest-check and break-speed events.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	public PlayerEvent(Player player) { super(player); }

	@Override
	public Player getEntity() { return (Player) super.getEntity(); }

	public static class Clone extends PlayerEvent {
		private final Player original;
		private final boolean wasDeath;

		public Clone(Player _new, Player oldPlayer, boolean wasDeath) {
			super(_new);
			this.original = oldPlayer;
			this.wasDeath = wasDeath;
		}

		public Player getOriginal() { return original; }
		public boolean isWasDeath() { return wasDeath; }
	}

	/**
	 * Forge's HarvestCheck also gives the level and position; this stub keeps only the block
	 * state.
	 */
	public static class HarvestCheck extends PlayerEvent {
		private final BlockState state;
		private boolean success;

		public HarvestCheck(Player player, BlockState state, boolean success) {
			super(player);
			this.state = state;
			this.success = success;
		}

		public BlockState getTargetBlock() { return state; }
		public boolean canHarvest() { return success; }
		public void setCanHarvest(boolean success) { this.success = success; }
	}

	/**
	 * This stub has no original speed or position, unlike Forge's BreakSpeed.
	 */
	public static class BreakSpeed extends PlayerEvent {
		private final BlockState state;
		private float newSpeed;

		public BreakSpeed(Player player, BlockState state, float original) {
			super(player);
			this.state = state;
			this.newSpeed = original;
		}

		public BlockState getState() { return state; }
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
	}
}
