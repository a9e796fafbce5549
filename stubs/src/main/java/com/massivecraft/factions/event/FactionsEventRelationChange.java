// Stand-in for Factions' relation change event.
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;

import org.bukkit.event.Event;

public class FactionsEventRelationChange extends Event {

	/**
	 * Factions' event also carries the new relation.
	 */
	private final Faction faction;
	private final Faction otherFaction;

	public FactionsEventRelationChange(Faction faction, Faction otherFaction) {
		this.faction = faction;
		this.otherFaction = otherFaction;
	}

	public Faction getFaction() {
		return faction;
	}

	public Faction getOtherFaction() {
		return otherFaction;
	}

}
