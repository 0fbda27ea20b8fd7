// Stand-in for the Bukkit server: loads the plugin in plugin.yml, hands it player events.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static final List<Listener> listeners = new ArrayList<>();
	private static String name;
	private static JavaPlugin plugin;

	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public static Bukkit getScheduler() {
		return new Bukkit();
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public JavaPlugin getPlugin(String name) {
		return name.equals(Bukkit.name) ? plugin : null;
	}

	/**
	 * Runs the task at once on the calling thread, unlike Bukkit, which runs it later on a
	 * separate thread.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		task.run();
	}

	public static void main(String[] args) throws Exception {
		play(new Player(args[0], UUID.nameUUIDFromBytes(args[0].getBytes()), Set.of()), args[1], args[2]);
	}

	public static void play(Player player, String chat, String command) throws Exception {
		if (plugin == null) {
			Properties yml = new Properties();
			// plugin.yml is read as a Java properties file, so only flat key: value lines parse,
			// unlike Bukkit's YAML loader.
			yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
			name = yml.getProperty("name");
			plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
			plugin.enable(new File("plugins", name));
		}
		List<Object> events = List.of(new PlayerJoinEvent(player), new AsyncPlayerChatEvent(player, chat),
				new PlayerCommandPreprocessEvent(player, command), new PlayerQuitEvent(player));
		for (Object event : events) {
			for (Listener listener : listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
						method.invoke(listener, event);
					}
				}
			}
		}
	}

}
