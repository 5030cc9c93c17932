/*
 * Equips respawning players with a single-use elytra and keeps that item from being dropped, moved
 * or kept after a flight. onEnable builds one shared elytra stack, loads the config into boolean
 * fields, and only then registers the class as its own listener. onRespawn reads those fields to
 * decide whether to call giveElytra, which puts the stack in the chestplate slot. onDeath,
 * onGliding and onInventoryClick recognise the item by comparing against that same shared stack,
 * so every check depends on onEnable having finished its setup. The /owe command only toggles the
 * debug flag at runtime.
 */
package main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class OneWayElytra extends JavaPlugin implements Listener{
	
	/*
	 * Elytra ItemStack
	 */
	ItemStack Elytra = new ItemStack(Material.ELYTRA);
	/**
	 * Edits to this meta reach Elytra only through the setItemMeta call in onEnable, so
	 * comparisons against Elytra are meaningful only after that call.
	 */
	ItemMeta ElytraMeta = Elytra.getItemMeta();
	
	/*
	 * Config Booleans
	 */
	boolean debug = false;
	/**
	 * op makes respawn handling depend on the onewayelytra.receive permission, and overwrite lets
	 * giveElytra replace an existing chestplate; these values are overwritten from config in
	 * onEnable.
	 */
	boolean op = false;
	boolean overwrite = false;
	boolean permanent = false;
	boolean natural = false;
	boolean bed = false;
	boolean despawn = false;
	
	public void onEnable(){
		ElytraMeta.setDisplayName(ChatColor.GOLD + "Einweg-Elytra");
		// Passing true allows a level above the enchantment's normal maximum, and the flag on the
		// next line hides it from the tooltip.
		ElytraMeta.addEnchant(Enchantment.DURABILITY, 1000, true);
		ElytraMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		Elytra.setItemMeta(ElytraMeta);
		// Runs before the getBoolean reads so the values come from the reloaded file; debug is
		// still false here, so loadConfig's message does not print during enable.
		loadConfig();
		// Every key falls back to true, so a missing key turns that feature on.
		if (getConfig().getBoolean("general.debug", true) == true)	{
			debug = true;
		}else{
			debug = false;
		}
		if (getConfig().getBoolean("general.need-permission", true) == true)	{
			op = true;
		}else{
			op = false;
		}
		if (getConfig().getBoolean("general.ignore-current-chestplate", true) == true)	{
			overwrite = true;
		}else{
			overwrite = false;
		}
		if (getConfig().getBoolean("spawning.permanent-elytra", true) == true)	{
			permanent = true;
		}else{
			permanent = false;
		}
		if (getConfig().getBoolean("spawning.natural-spawn-elytra", true) == true)	{
			natural = true;
		}else{
			natural = false;
		}
		if (getConfig().getBoolean("spawning.bed-spawn-elytra", true) == true)	{
			bed = true;
		}else{
			bed = false;
		}
		if (getConfig().getBoolean("spawning.despawn-elytra", true) == true)	{
			despawn = true;
		}else{
			despawn = false;
		}
		// Registering last means no event handler can run while the fields still hold their
		// declared defaults.
		getServer().getPluginManager().registerEvents(this, this);
		System.out.println("[OneWayElytra] OneWayElytra activated!");
	}
	
	public void onDisable(){
		System.out.println("[OneWayElytra] OneWayElytra deactivated!");
	}
	
	/*
	 * Commands
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Any other label or first argument returns false, which makes Bukkit show the command's
		// usage; the toggled debug value is not written to config, so the next enable reads it
		// again from the file.
		if (label.equalsIgnoreCase("owe")){
			if (args.length == 0){
				sender.sendMessage(ChatColor.GOLD + "                     ===== OneWayElytra =====");
				sender.sendMessage(ChatColor.AQUA + "/owe debug:" + ChatColor.WHITE + " Enables/Disables the debug mode!");
				return true;
			}
			if (args[0].equalsIgnoreCase("debug")){
				if (debug == false)	{
					debug = true;
					sender.sendMessage(ChatColor.GOLD + "[OneWayElytra] " + ChatColor.WHITE + "turned on debug mode!");
					return true;
				}
				debug = false;
				sender.sendMessage(ChatColor.GOLD + "[OneWayElytra] " + ChatColor.WHITE + "turned off debug mode!");
				return true;
			}
		}
		return false;
	}
	
	/*
	 * onDeath
	 * removes the elytra from the death drops
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent event){
		Player player = event.getEntity();
		// The drop list uses ItemStack.equals, so only an exact match with the shared stack is
		// found, and remove deletes just the first matching entry.
		if (event.getDrops().contains(Elytra)){
			event.getDrops().remove(Elytra);
			if (debug == true)	{
				System.out.println("[OneWayElytra] " + player.getName() + " died! Removed his elytra!");
			}
		}
	}

	/*
	 * onRespawn
	 * handles giving elytra to players based on config
	 */
	@EventHandler
	public void onRespawn(PlayerRespawnEvent event){
		Player player = event.getPlayer();
		/*
		 * player specific
		 */
		if (op == true){
			if (debug == true)	{
				System.out.println("[OneWayElytra] Need-Permission turned on! Checking for permission");
			}
			if (player.hasPermission("onewayelytra.receive")){
				if (debug == true)	{
					System.out.println("[OneWayElytra] " + player.getName() + " has the permission");
				}
				// permanent overrides both spawn types; otherwise isBedSpawn selects at most one
				// of the two branches, so a respawn gives at most one elytra.
				if (permanent == true){
					if (debug == true)	{
						System.out.println("[OneWayElytra] permanent-spawn activated!");
					}
					giveElytra(player);
				}else{
					if (natural == true && event.isBedSpawn() == false){
						if (debug == true)	{
							System.out.println("[OneWayElytra] natural-spawn activated!");
						}
						giveElytra(player);
					}
					if (bed == true && event.isBedSpawn() == true){
						if (debug == true)	{
							System.out.println("[OneWayElytra] bed-spawn activated!");
						}
						giveElytra(player);					
					}
				}
			}
			// Ends permission mode here so it never falls through to the all-players branch;
			// players without the permission get nothing.
			return;
		}
		/*
		 * general (for all players)
		 */
		if (permanent == true){
			if (debug == true)	{
				System.out.println("[OneWayElytra] permanent-spawn activated!");
			}
			giveElytra(player);
		}else{
			if (natural == true && event.isBedSpawn() == false){
				if (debug == true)	{
					System.out.println("[OneWayElytra] natural-spawn activated!");
				}
				giveElytra(player);
			}
			if (bed == true && event.isBedSpawn() == true){
				if (debug == true)	{
					System.out.println("[OneWayElytra] bed-spawn activated!");
				}
				giveElytra(player);					
			}
		}
	}
	
	/*
	 * onGliding
	 * removes the elytra from the chestplate slot when gliding ends
	 */
	@EventHandler
	public void onGliding(EntityToggleGlideEvent event){
		if (!(event.getEntity() instanceof Player)){
			return;
		}
		Player player = (Player) event.getEntity();
		// Only the moment gliding stops is handled, for example on landing.
		if (event.isGliding() == false){
			if (debug == true)	{
				System.out.println("[OneWayElytra] " + player.getName() + " finished gliding!");
			}
			// Needs an exact match with the shared stack and despawn enabled; any difference in
			// amount or meta leaves the slot untouched.
			if (Elytra.equals(player.getInventory().getChestplate()) && despawn == true){
				if (debug == true)	{
					System.out.println("[OneWayElytra] " + player.getName() + " has a OneWayElytra and despawn turned on");
				}
				player.getInventory().setChestplate(null);
				if (debug == true)	{
					System.out.println("[OneWayElytra] Elytra got removed from " + player.getName());
				}
				if (event.isGliding() == true){
					event.setCancelled(true);
				}
			}
		}
	}
	
	/*
	 * InventoryClick
	 * stops the player from moving the elytra in an inventory
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		// The cast assumes every clicker is a Player.
		Player player = (Player) event.getWhoClicked();
		// isSimilar ignores stack size, unlike the equals checks elsewhere; clicks on an empty
		// slot give a null current item and are let through.
		if (event.getCurrentItem() != null && event.getCurrentItem().isSimilar(Elytra)){
			event.setCancelled(true);
			if (debug == true)	{
				System.out.println("[OneWayElytra] " + player.getName() + " tried to pickup an OneWayElytra! Interaction aborted");
			}
			return;
		}
	}
	
		
	/*
	 * Different giveElytra methods based on config
	 */
	public void giveElytra(Player player){
		/*
		 * ignore-current-chestplate method
		 */
		if (overwrite == true){
			// Replaces whatever chestplate the player wore without dropping it, so that item is
			// lost.
			player.getInventory().setChestplate(Elytra);
			if (debug == true)	{
				System.out.println("[OneWayElytra] ignore-current-chestplate activated! Given Elytra to " + player.getName());
			}
		}else{
			/*
			 * default method
			 */
			if (player.getInventory().getChestplate() == null){
				player.getInventory().setChestplate(Elytra);
				if (debug == true){
					System.out.println("[OneWayElytra] given " + player.getName() + " an elytra");
				}
			}else{
				if (debug == true){
					System.out.println("[OneWayElytra] ingore-current-chestplate not activated and " + player.getName() + " already has a chestplate");
				}
			}
		}
	}
	
	/*
	 * config loading code
	 */
	public void loadConfig(){
		// Re-reads the file from disk, then copyDefaults plus saveConfig write any default keys
		// missing from the file back to it.
		reloadConfig();
		getConfig().options().header("Enjoy this plugin! Please rate on forum");
		getConfig().options().copyDefaults(true);
		saveConfig();
		if (debug == true)	{
			System.out.println("[OneWayElytra] Config successfully loaded");
		}
	}
}
