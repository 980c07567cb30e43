// Stand-in for Bukkit's FileConfiguration.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	final Object root;
	final FileConfiguration defaults;

	public FileConfiguration(InputStream stream, FileConfiguration defaults) {
		root = stream == null ? null : new Yaml().load(stream);
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public String getString(String path) { return (String) get(path); }

	/**
	 * A missing or mistyped value throws here and in getInt, where Bukkit returns false or 0.
	 */
	public boolean getBoolean(String path) { return (Boolean) get(path); }

	public int getInt(String path) { return (Integer) get(path); }
}
