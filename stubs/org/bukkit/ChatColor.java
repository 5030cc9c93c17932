/* Stand-in for the Bukkit API. */
package org.bukkit;

public enum ChatColor{
	GOLD('6'), AQUA('b'), WHITE('f');
	final char code;
	ChatColor(char code){this.code = code;}
	public String toString(){return "\u00A7" + code;}
}
