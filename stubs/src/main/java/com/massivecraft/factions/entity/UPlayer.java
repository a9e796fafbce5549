// Stand-in for a player of Factions.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.event.FactionsEventMembershipChange;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class UPlayer {

	private static final Map<String, UPlayer> players = new HashMap<>();

	private final String name;
	private Faction faction = Faction.NONE;

	private UPlayer(String name) {
		this.name = name;
	}

	public static UPlayer get(Object player) {
		return players.computeIfAbsent(((Player) player).getName(), UPlayer::new);
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return Bukkit.getPlayer(name);
	}

	public Faction getFaction() {
		return faction;
	}

	public void setFaction(Faction faction) {
		this.faction = faction;
		// Fires the membership event after the change; Factions' own setFaction fires none, its
		// commands do, beforehand.
		Bukkit.getPluginManager().callEvent(new FactionsEventMembershipChange(this));
	}

	public ChatColor getColorTo(UPlayer other) {
		return faction.getRelationTo(other.faction).getColor();
	}

}
