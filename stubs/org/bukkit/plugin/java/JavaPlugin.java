// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class JavaPlugin {

	private File dataFolder;

	public abstract void onEnable();

	public void enable(File dataFolder) {
		this.dataFolder = dataFolder;
		onEnable();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void saveDefaultConfig() {
		File config = new File(dataFolder, "config.yml");
		if (!config.exists()) {
			dataFolder.mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
			} catch (IOException e) {
				// An I/O failure is only printed here; Bukkit logs it through the plugin logger.
				e.printStackTrace();
			}
		}
	}

}
