// Stand-in for org.bukkit.event.Event (with the cancelled state of the cancellable events kept here).
package org.bukkit.event;

public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
