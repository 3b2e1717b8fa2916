// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public String name;
	private final FileConfiguration config = new FileConfiguration();

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Prints to stdout; Bukkit writes config.yml instead.
	 */
	public void saveConfig() {
		config.header.lines().forEach(line -> System.out.println("# " + line));
		config.forEach((key, value) -> System.out.println(key + ": " + value));
	}

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	public abstract void onLoad();

	public abstract void onEnable();

	public abstract void onDisable();
}
