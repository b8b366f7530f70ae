// Stand-in for the Spigot 1.8.8 server, written for the TTT plugin: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	private final Yaml yaml;

	public YamlConfiguration() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setAllowUnicode(true);
		yaml = new Yaml(options);
	}

	/** A missing file gives an empty configuration; other errors are printed. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.load(file);
		} catch (FileNotFoundException e) {
			// a new file: empty
		} catch (Exception e) {
			e.printStackTrace();
		}
		return config;
	}

	@Override
	protected String saveToString(Map<String, Object> root) {
		return root.isEmpty() ? "" : yaml.dump(root);
	}

	@Override
	protected Map<String, Object> loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Object root = yaml.load(contents);
			return root instanceof Map ? stringKeys((Map<?, ?>) root) : new LinkedHashMap<String, Object>();
		} catch (RuntimeException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	/** Keys are read back as strings, as Bukkit does. */
	private static Map<String, Object> stringKeys(Map<?, ?> map) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			Object value = e.getValue();
			out.put(String.valueOf(e.getKey()), value instanceof Map ? stringKeys((Map<?, ?>) value) : value);
		}
		return out;
	}
}
