/* Stand-in for the Bukkit API. */
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerDeathEvent extends Event{
	List<ItemStack> drops;
	/**
	 * Omits Bukkit's experience and death-message arguments.
	 */
	public PlayerDeathEvent(Player player, List<ItemStack> drops){super(player); this.drops = drops;}
	public Player getEntity(){return player;}
	public List<ItemStack> getDrops(){return drops;}
}
