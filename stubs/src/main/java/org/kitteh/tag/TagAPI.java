// Stand-in for TagAPI.
package org.kitteh.tag;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class TagAPI {

	public static void refreshPlayer(Player player) {
		refreshPlayer(player, new HashSet<>(Bukkit.getOnlinePlayers()));
	}

	public static void refreshPlayer(Player player, Player forWhom) {
		refreshPlayer(player, Collections.singleton(forWhom));
	}

	public static void refreshPlayer(Player player, Set<Player> forWhom) {
		for (Player viewer : forWhom) {
			if (viewer != player) {
				AsyncPlayerReceiveNameTagEvent event = new AsyncPlayerReceiveNameTagEvent(viewer, player);
				Bukkit.getPluginManager().callEvent(event);
				// Records the tag per viewer instead of sending packets as TagAPI does.
				viewer.tags.put(player.getName(), event.getTag());
			}
		}
	}

}
