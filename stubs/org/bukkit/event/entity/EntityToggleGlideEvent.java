/* Stand-in for the Bukkit API. */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Event;

public class EntityToggleGlideEvent extends Event{
	LivingEntity entity;
	boolean gliding;
	public EntityToggleGlideEvent(LivingEntity entity, boolean gliding){super(null); this.entity = entity; this.gliding = gliding;}
	public LivingEntity getEntity(){return entity;}
	public boolean isGliding(){return gliding;}
}
