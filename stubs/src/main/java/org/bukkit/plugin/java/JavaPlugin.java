// Stand-in for Bukkit's plugin base class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private Server server;
	private File file;
	private Map<?, ?> description;
	private FileConfiguration config;

	public void init(Server server, File file, Map<?, ?> description) {
		this.server = server;
		this.file = file;
		this.description = description;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	/**
	 * Public here; protected in Bukkit.
	 */
	public File getFile() {
		return file;
	}

	public File getDataFolder() {
		return new File(file.getParentFile(), (String) description.get("name"));
	}

	/**
	 * Bukkit's JavaPlugin has no such method; the version comes from getDescription().
	 */
	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), new File(getDataFolder(), "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

}
