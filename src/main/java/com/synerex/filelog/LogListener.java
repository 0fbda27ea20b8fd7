/*
 * Sends chat, join, quit and command events to one shared LogManager, along with a short text
 * label. LogManager then appends each entry to that player's own log file from an asynchronous
 * task. Players who hold the filelog.exempt permission are skipped for all four events. Chat
 * events already fire off the main thread.
 */
package com.synerex.filelog;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class LogListener implements Listener {
	
	FileLog plugin;
	
	public LogListener(FileLog main){
		this.plugin=main;
	}

	LogManager manager = new LogManager(plugin);

	@EventHandler
	public void onChat(AsyncPlayerChatEvent event){
		if(!event.getPlayer().hasPermission("filelog.exempt")){
			manager.log(event.getPlayer(), "chat: " + event.getMessage());
		}
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		if(!event.getPlayer().hasPermission("filelog.exempt")){
			manager.log(event.getPlayer(), event.getPlayer().getDisplayName() + " has joined the server");
		}
	}

	@EventHandler
	public void onLeave(PlayerQuitEvent event){
		if(!event.getPlayer().hasPermission("filelog.exempt")){
			manager.log(event.getPlayer(), event.getPlayer().getDisplayName() + " has left the server");
		}
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent event){

		// The logged text is the command line as typed, including the leading slash and its
		// arguments, captured before the command runs.
		if(!event.getPlayer().hasPermission("filelog.exempt")){
			manager.log(event.getPlayer(), "command: " + event.getMessage());
		}

	}

}
