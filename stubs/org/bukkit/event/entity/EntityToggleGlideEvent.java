/* Stand-in for the Bukkit API. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class EntityToggleGlideEvent extends Event{
	boolean gliding;
	public EntityToggleGlideEvent(Player player, boolean gliding){super(player); this.gliding = gliding;}
	public Player getEntity(){return player;}
	public boolean isGliding(){return gliding;}
}
