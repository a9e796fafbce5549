// Stand-in for a Bukkit server, with no game.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final List<Player> players = new ArrayList<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	public Server() {
		Bukkit.server = this;
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin enable(ClassLoader loader, File file) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, file, description);
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, properties) -> {
			Command command = new Command();
			commands.put(name, command);
			properties.getOrDefault("aliases", new ArrayList<>()).forEach(alias -> commands.put(alias, command));
		});
		plugin.onEnable();
		return plugin;
	}

	public void join(Player player) {
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = commands.get(words[0]);
		// Passes the typed word as label straight to the executor, with none of Bukkit's
		// permission check or usage message on false.
		return command != null && command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		// Exact name, ignoring case; Bukkit's getPlayer also matches a name prefix.
		return players.stream().filter(player -> player.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

}
