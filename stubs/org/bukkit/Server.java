/* Stand-in for a Bukkit server: loads the plugin that plugin.yml names, enables it and runs console commands. */
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
	PluginManager pluginManager = new PluginManager();
	Map<String, Object> description;
	JavaPlugin plugin;
	public Server(File pluginsFolder) throws ReflectiveOperationException{
		description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}
	public PluginManager getPluginManager(){return pluginManager;}
	/**
	 * Returns void, unlike Bukkit, which returns a boolean; plugin.yml aliases are not matched.
	 */
	public void dispatchCommand(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		Map<String, Object> command = ((Map<String, Map<String, Object>>) description.get("commands")).get(words[0].toLowerCase());
		if (command == null){
			sender.sendMessage("Unknown command.");
		}else if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))){
			sender.sendMessage(((String) command.get("usage")).replace("<command>", words[0]));
		}
	}
	public void shutdown(){plugin.onDisable();}
	public static void main(String[] args) throws Exception{
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) server.dispatchCommand(System.out::println, line);
		server.shutdown();
	}
}
