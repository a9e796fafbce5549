// Stand-in for Bukkit's plugin config.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<String, Object> defaults;
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final String header;
	private final File file;
	private boolean copyDefaults;
	private boolean copyHeader;

	public FileConfiguration(InputStream defaultsFile, File file) {
		String text = new Scanner(defaultsFile, "UTF-8").useDelimiter("\\A").next();
		defaults = new Yaml().load(text);
		header = text.replaceFirst("(?s)^((#[^\n]*\n)*).*", "$1");
		this.file = file;
		try {
			if (file.exists()) {
				values.putAll(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void copyHeader(boolean value) {
		copyHeader = value;
	}

	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	@SuppressWarnings("unchecked")
	public List<String> getStringList(String path) {
		// A missing path gives null here; Bukkit's getStringList gives an empty list.
		return (List<String>) get(path);
	}

	public void save() {
		Map<String, Object> written = new LinkedHashMap<>(copyDefaults ? defaults : new LinkedHashMap<>());
		written.putAll(values);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), ((copyHeader ? header : "") + new Yaml().dump(written)).getBytes("UTF-8"));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

}
