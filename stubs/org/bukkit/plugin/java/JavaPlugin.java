/* Stand-in for the Bukkit API. */
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin{
	Server server;
	File dataFolder;
	FileConfiguration config;
	public void init(Server server, File dataFolder){this.server = server; this.dataFolder = dataFolder;}
	public Server getServer(){return server;}
	public FileConfiguration getConfig(){
		if (config == null) reloadConfig();
		return config;
	}
	/**
	 * Load and save errors throw UncheckedIOException here, while Bukkit only logs them.
	 */
	public void reloadConfig(){
		try{
			config = new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResourceAsStream("/config.yml"));
		}catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void saveConfig(){
		try{
			getConfig().save();
		}catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
	public void onEnable(){}
	public void onDisable(){}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){return false;}
}
