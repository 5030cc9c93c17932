/* Stand-in for the Bukkit API. */
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta{
	String name;
	Map<Enchantment, Integer> enchants = new HashMap<>();
	Set<ItemFlag> flags = new HashSet<>();
	public void setDisplayName(String name){this.name = name;}
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction){
		// The restriction flag is ignored, and Bukkit's result also reports level changes.
		return enchants.put(enchantment, level) == null;
	}
	public void addItemFlags(ItemFlag... flags){this.flags.addAll(List.of(flags));}
	List<Object> key(){return Arrays.asList(name, enchants, flags);}
	public boolean equals(Object o){return o instanceof ItemMeta && key().equals(((ItemMeta) o).key());}
	public int hashCode(){return key().hashCode();}
}
