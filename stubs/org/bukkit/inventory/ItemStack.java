/* Stand-in for the Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack{
	Material type;
	ItemMeta meta = new ItemMeta();
	public ItemStack(Material type){this.type = type;}
	/**
	 * Returns the live meta, not a copy as Bukkit does.
	 */
	public ItemMeta getItemMeta(){return meta;}
	public void setItemMeta(ItemMeta meta){this.meta = meta;}
	public boolean isSimilar(ItemStack item){return equals(item);}
	public boolean equals(Object o){return o instanceof ItemStack && type == ((ItemStack) o).type && meta.equals(((ItemStack) o).meta);}
	public int hashCode(){return type.hashCode() * 31 + meta.hashCode();}
}
