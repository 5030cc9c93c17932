/* Stand-in for the Bukkit API. */
package org.bukkit.entity;

import org.bukkit.inventory.PlayerInventory;

public class Player extends LivingEntity{
	String name;
	PlayerInventory inventory = new PlayerInventory();
	boolean op;
	public Player(String name){this.name = name;}
	public String getName(){return name;}
	public PlayerInventory getInventory(){return inventory;}
	public void setOp(boolean op){this.op = op;}
	/**
	 * Grants every permission exactly when op is set.
	 */
	public boolean hasPermission(String permission){return op;}
}
