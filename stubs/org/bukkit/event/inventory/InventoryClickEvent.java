/* Stand-in for the Bukkit API. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class InventoryClickEvent extends Event{
	ItemStack currentItem;
	/**
	 * Bukkit's constructor takes view, slot and click types instead.
	 */
	public InventoryClickEvent(Player player, ItemStack currentItem){super(player); this.currentItem = currentItem;}
	public Player getWhoClicked(){return player;}
	public ItemStack getCurrentItem(){return currentItem;}
}
