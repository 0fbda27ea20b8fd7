/*
 * On enable, writes the default config if none exists and registers a LogListener for this plugin.
 */
package com.synerex.filelog;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class FileLog extends JavaPlugin {
	
	@Override
	public void onEnable() {
		saveDefaultConfig();
		Bukkit.getPluginManager().registerEvents(new LogListener(this), this);
	}

}
