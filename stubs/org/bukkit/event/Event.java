/* Stand-in for the Bukkit API: each event but the glide toggle is a player's. */
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event{
	protected Player player;
	boolean cancelled;
	protected Event(Player player){this.player = player;}
	public boolean isCancelled(){return cancelled;}
	public void setCancelled(boolean cancelled){this.cancelled = cancelled;}
}
