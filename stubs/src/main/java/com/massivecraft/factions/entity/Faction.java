// Stand-in for a faction of Factions.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.event.FactionsEventRelationChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Faction {

	public static final Faction NONE = new Faction();

	private final Map<Faction, Rel> relations = new HashMap<>();

	public boolean isNone() {
		return this == NONE;
	}

	public List<Player> getOnlinePlayers() {
		return Bukkit.getOnlinePlayers().stream().filter(player -> UPlayer.get(player).getFaction() == this).collect(Collectors.toList());
	}

	public void setRelation(Faction other, Rel rel) {
		relations.put(other, rel);
		// Sets both sides at once; in Factions each faction sets only its own relation wish.
		other.relations.put(this, rel);
		Bukkit.getPluginManager().callEvent(new FactionsEventRelationChange(this, other));
	}

	Rel getRelationTo(Faction other) {
		return other == this ? Rel.MEMBER : relations.getOrDefault(other, Rel.NEUTRAL);
	}

}
