// Stand-in for Minecraft (host), not the real class: an AI goal (the stand-in keeps goals, it does not run them).
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
}
