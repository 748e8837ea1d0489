// Part of the stand-in for the Spigot 1.8.8 server (stubs/), not the server itself.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * An ItemStack is written as a map tagged "==: org.bukkit.inventory.ItemStack" with its type and
 * amount, and read back as an ItemStack.
 */
public class YamlConfiguration extends FileConfiguration {
	private static final String ITEM = "org.bukkit.inventory.ItemStack";

	/**
	 * Empty when the file is missing.
	 */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Object data = read(new Yaml().load(in));
			if (data instanceof Map) {
				cfg.values.putAll((Map<String, Object>) data);
			}
		} catch (FileNotFoundException e) {
			// a missing file reads as empty
		} catch (IOException e) {
			e.printStackTrace();
		}
		return cfg;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(write(values));
	}

	private static Object write(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (value instanceof ItemStack) {
			ItemStack item = (ItemStack) value;
			map.put("==", ITEM);
			map.put("type", item.getType().name());
			map.put("amount", item.getAmount());
		} else if (value instanceof Map) {
			((Map<?, ?>) value).forEach((k, v) -> map.put(k.toString(), write(v)));
		} else {
			return value;
		}
		return map;
	}

	private static Object read(Object value) {
		if (!(value instanceof Map)) {
			return value;
		}
		Map<?, ?> map = (Map<?, ?>) value;
		if (ITEM.equals(map.get("=="))) {
			return new ItemStack(Material.valueOf((String) map.get("type")), (Integer) map.get("amount"));
		}
		Map<String, Object> read = new LinkedHashMap<>();
		map.forEach((k, v) -> read.put(String.valueOf(k), read(v)));
		return read;
	}
}
