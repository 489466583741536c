// Stand-in for Minecraft's client launcher (host), not the real class: loads the mods as Forge does, starts the
// integrated server with one player, then (as the example) spawns a battle_boss the way a spawn egg or /summon
// does and ticks the level.
package net.minecraft.client.main;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class Main {
	/** Loads the mods (once per run) and starts a server whose level holds one player at 0, 64, 0. */
	public static ServerLevel start(Difficulty difficulty) {
		ModLoader.loadMods();
		MinecraftServer server = new MinecraftServer(difficulty);
		ServerLevel level = server.overworld();
		ServerPlayer player = new ServerPlayer(level, UUID.randomUUID());
		player.m_6034_(0, 64, 0);
		level.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
		return level;
	}

	public static void main(String[] args) {
		Difficulty difficulty = args.length > 0 ? Difficulty.valueOf(args[0].toUpperCase()) : Difficulty.NORMAL;
		ServerLevel level = start(difficulty);
		Mob boss = (Mob) ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("heaven_block", "battle_boss")).m_20615_(level);
		boss.m_6034_(3, 64, 0);
		boss.m_6518_(level, new DifficultyInstance(difficulty), MobSpawnType.SPAWN_EGG, null, null);
		level.m_7967_(boss);
		report(0, boss);
		for (int tick = 1; tick <= 100; tick++) {
			level.tick();
			if (tick % 25 == 0)
				report(tick, boss);
		}
	}

	private static void report(int tick, LivingEntity boss) {
		System.out.printf("tick %d: %s, health %.0f of %.0f, baby %s%n", tick, boss.getCustomName(), boss.m_21223_(), boss.m_21233_(), boss.m_6162_());
	}
}
