// Stand-in for Factions' membership change event.
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.UPlayer;

import org.bukkit.event.Event;

public class FactionsEventMembershipChange extends Event {

	/**
	 * Factions' event also carries the new faction and a reason.
	 */
	private final UPlayer uPlayer;

	public FactionsEventMembershipChange(UPlayer uPlayer) {
		this.uPlayer = uPlayer;
	}

	public UPlayer getUPlayer() {
		return uPlayer;
	}

}
