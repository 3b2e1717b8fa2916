// Bukkit stand-in: the defaults are read into it, so always copied.
package org.bukkit.configuration.file;

import java.util.Properties;

public class FileConfiguration extends Properties {
	public String header;

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration header(String header) {
		this.header = header;
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		return this;
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(getProperty(path));
	}

	/**
	 * Throws on a missing or non-numeric key, where Bukkit returns 0.
	 */
	public int getInt(String path) {
		return Integer.parseInt(getProperty(path));
	}
}
