// Stand-in for a Bukkit player, keeping what it was shown.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public final List<String> messages = new ArrayList<>();
	public final Map<String, String> tags = new HashMap<>();
	private final String name;
	private final World world;
	private final List<String> permissions;

	public Player(String name, World world, String... permissions) {
		this.name = name;
		this.world = world;
		this.permissions = Arrays.asList(permissions);
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public boolean hasPermission(String permission) {
		// Only listed nodes count; Bukkit also grants by op status and permission defaults.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

}
