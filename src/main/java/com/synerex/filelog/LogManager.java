package com.synerex.filelog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class LogManager {

	private FileLog main;

	public LogManager(FileLog plugin) {
		this.main=plugin;
	}

	public void log(Player p, String text) {

		// File work runs on an async task, so the event thread only schedules it and never waits
		// on disk access.
		Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("FileLog"), new Runnable() {

			@Override
			public void run() {


				// CREATE FILE IF NEEDED
				// get data folder
				File folder = Bukkit.getPluginManager().getPlugin("FileLog").getDataFolder();
				try {
					folder.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}

				// search for logged player file (<UUID>-<name>.log)
				// 1. check if there is a file with their current name
				File file = new File(folder.getAbsolutePath() + "/" + p.getUniqueId().toString() + "-" + p.getName() + ".log");
				// One file per player is named by UUID and current name, so a renamed player keeps
				// a single history.
				if(!file.exists()) {
					// 2. well there was no file with current name
					//    search for file with UUID (if they changed their name since last login)
					for (File f : folder.listFiles()) {
						// The dash ends the UUID, so only files for this player match. Each match
						// is renamed to the current name.
						if (f.getName().startsWith(p.getUniqueId().toString() + "-")) {
							file = new File(f.getParentFile() + "/" + p.getUniqueId().toString() + "-" + p.getName() + ".log");
							// rename file and add new data
							f.renameTo(file);
						}
					}
					// 3. create if still need one
					try {
						file.createNewFile();
					} catch (IOException e) {
						e.printStackTrace();
						return;
					}

				}

				// FINALLY WRITE DATA
				try {
					// Append mode keeps earlier lines.
					FileWriter writer = new FileWriter(file, true);
					// Each line is stamped day/month/year, a literal @, the time and a zone name.
					String time = new SimpleDateFormat("dd/MM/yyyy '@' HH:mm:ss z").format(new Date());
					writer.append(time + "> " + text + System.lineSeparator());
					writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		});

	}


}
