// Bukkit stand-in: the server, its managers and its console.
package org.bukkit;

import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
	private static Bukkit server;
	private final Map<String, Object> plugins = new HashMap<>();
	private final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();

	public Bukkit(Economy vault) {
		server = this;
		plugins.put("Vault", vault);
	}

	public static Bukkit getServer() {
		return server;
	}

	public static Bukkit getConsoleSender() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getServicesManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public Object getPlugin(String name) {
		return plugins.get(name);
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	public void disablePlugin(JavaPlugin plugin) {
		// Unlike Bukkit, where a disabled plugin stays loaded and getPlugin still finds it, this
		// removes it, so getPlugin gives null.
		plugins.values().remove(plugin);
		listeners.values().remove(plugin);
		plugin.onDisable();
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		Object vault = getPlugin("Vault");
		return vault == null ? null : new RegisteredServiceProvider<>(service.cast(vault));
	}

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, delay);
	}

	public JavaPlugin load() throws Exception {
		Properties yml = new Properties();
		yml.load(ClassLoader.getSystemResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugins.put(plugin.name = yml.getProperty("name"), plugin);
		plugin.getConfig().load(ClassLoader.getSystemResourceAsStream("config.yml"));
		plugin.onLoad();
		plugin.onEnable();
		return plugin;
	}

	public void throwEgg(PlayerEggThrowEvent event) {
		new ArrayList<>(listeners.keySet()).forEach(listener -> listener.onEggThrow(event));
	}

	/**
	 * Runs each task whose delay is at most ticks; time is not summed across calls, unlike
	 * Bukkit's scheduler, which counts ticks from scheduling.
	 */
	public void runTicks(long ticks) {
		new ArrayList<>(tasks.keySet()).stream().filter(task -> tasks.get(task) <= ticks).forEach(task -> {
			tasks.remove(task);
			task.run();
		});
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit(new Economy(new HashMap<>()));
		server.disablePlugin(server.load());
	}
}
