// Stand-in for Bukkit's static access.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/**
	 * Replaced by each new Server, unlike Bukkit.setServer, which refuses a second server.
	 */
	static Server server;

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Player getPlayer(String name) {
		return server.getPlayer(name);
	}

	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

}
