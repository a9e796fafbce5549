// Stand-in for Factions' relations, each with its own colour.
package com.massivecraft.factions;

import org.bukkit.ChatColor;

public enum Rel {

	MEMBER(ChatColor.GREEN), ALLY(ChatColor.LIGHT_PURPLE), NEUTRAL(ChatColor.YELLOW), ENEMY(ChatColor.RED);

	private final ChatColor color;

	Rel(ChatColor color) {
		this.color = color;
	}

	public ChatColor getColor() {
		return color;
	}

}
