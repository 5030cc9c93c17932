/*
 * Enables the plugin that plugin.yml names on the stub server, with an optional config.yml in a
 * temporary folder, then fires events or console commands and checks the chest slot, drops, cancel
 * flag or messages. The player field keeps its op flag and chestplate across restarts, so each
 * step sets what it needs.
 */
package main;

import static org.junit.Assert.*;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class OneWayElytraTest{
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Server server;
	Player player = new Player("Steve");
	ItemStack plain = new ItemStack(Material.ELYTRA);
	
	/**
	 * A null config leaves the file absent, so the plugin saves its bundled defaults; each call
	 * enables a new plugin on the same folder.
	 */
	File start(String config) throws Exception{
		File file = new File(tmp.getRoot(), "OneWayElytra/config.yml");
		file.getParentFile().mkdirs();
		if (config != null) Files.writeString(file.toPath(), config);
		server = new Server(tmp.getRoot());
		return file;
	}
	Event call(Event event){
		server.getPluginManager().callEvent(event);
		return event;
	}
	ItemStack respawn(boolean op, boolean bed, ItemStack worn){
		player.setOp(op);
		player.getInventory().setChestplate(worn);
		call(new PlayerRespawnEvent(player, bed));
		return player.getInventory().getChestplate();
	}
	/**
	 * Edits the meta without setItemMeta, relying on the stub's getItemMeta returning the live
	 * meta.
	 */
	ItemStack einweg(){
		ItemStack item = new ItemStack(Material.ELYTRA);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Einweg-Elytra");
		meta.addEnchant(Enchantment.DURABILITY, 1000, true);
		meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		return item;
	}
	
	@Test public void enableWritesAndKeepsConfig() throws Exception{
		String text = Files.readString(start(null).toPath());
		assertTrue(text.startsWith("# Enjoy this plugin! Please rate on forum\n"));
		// Splitting on ": true" leaves one more piece than there are matches, so 8 pieces means
		// seven true values in the saved file.
		assertEquals(8, text.split(": true").length);
		text = Files.readString(start("general:\n  need-permission: false\n").toPath());
		assertTrue(text.contains("need-permission: false") && text.contains("despawn-elytra: true"));
		assertEquals(einweg(), respawn(false, false, null));
	}
	
	@Test public void command() throws Exception{
		start(null);
		List<String> out = new ArrayList<>();
		// The five messages are checked in order: the two debug calls are expected to turn the
		// mode off and then on, and the unknown fly argument to get the usage line.
		for (String line : new String[]{"owe", "owe debug", "owe debug", "owe fly"}) server.dispatchCommand(out::add, line);
		assertEquals(5, out.size());
		assertTrue(out.get(1).contains("/owe debug:"));
		assertTrue(out.get(2).endsWith("turned off debug mode!") && out.get(3).endsWith("turned on debug mode!"));
		assertEquals("/owe [debug]", out.get(4));
	}
	
	@Test public void respawn() throws Exception{
		start(null);
		assertNull(respawn(false, false, null));
		assertEquals(einweg(), respawn(true, true, plain));
		// With these three switches off, an op away from a bed still gets the elytra, a bed spawn
		// gets none, and a worn chestplate stays the same object.
		start("general:\n  ignore-current-chestplate: false\nspawning:\n  permanent-elytra: false\n  bed-spawn-elytra: false\n");
		assertEquals(einweg(), respawn(true, false, null));
		assertNull(respawn(true, true, null));
		assertSame(plain, respawn(true, false, plain));
	}
	
	@Test public void death() throws Exception{
		start(null);
		// A mutable copy, since the plugin is expected to remove the elytra from the event's list,
		// and List.of alone cannot be changed.
		List<ItemStack> drops = new ArrayList<>(List.of(einweg(), plain));
		call(new PlayerDeathEvent(player, drops));
		assertEquals(List.of(plain), drops);
	}
	
	@Test public void glideEnd() throws Exception{
		for (boolean despawn : new boolean[]{true, false}){
			start("spawning:\n  despawn-elytra: " + despawn + "\n");
			player.getInventory().setChestplate(einweg());
			call(new EntityToggleGlideEvent(player, true));
			assertNotNull(player.getInventory().getChestplate());
			call(new EntityToggleGlideEvent(player, false));
			assertEquals(despawn, player.getInventory().getChestplate() == null);
		}
		// A non-player entity must not make the handler throw, as the stub manager rethrows
		// handler errors.
		call(new EntityToggleGlideEvent(new LivingEntity(), false));
	}
	
	@Test public void click() throws Exception{
		start(null);
		assertTrue(call(new InventoryClickEvent(player, einweg())).isCancelled());
		assertFalse(call(new InventoryClickEvent(player, plain)).isCancelled());
		assertFalse(call(new InventoryClickEvent(player, null)).isCancelled());
	}
}
