/* Stand-in for the Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerRespawnEvent extends Event{
	boolean bedSpawn;
	/**
	 * Omits the respawn location Bukkit's constructor takes.
	 */
	public PlayerRespawnEvent(Player player, boolean bedSpawn){super(player); this.bedSpawn = bedSpawn;}
	public Player getPlayer(){return player;}
	public boolean isBedSpawn(){return bedSpawn;}
}
