// Stand-in for Forge (host), not the real class: base of all events, with cancel state and the priority being dispatched.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;
	private EventPriority phase;

	public boolean isCanceled() { return canceled; }
	public void setCanceled(boolean canceled) { this.canceled = canceled; }
	public EventPriority getPhase() { return phase; }
	public void setPhase(EventPriority phase) { this.phase = phase; }
}
