/* Stand-in for the Bukkit API. */
package org.bukkit.inventory;

public class PlayerInventory{
	ItemStack chestplate;
	public ItemStack getChestplate(){return chestplate;}
	public void setChestplate(ItemStack item){chestplate = item;}
}
