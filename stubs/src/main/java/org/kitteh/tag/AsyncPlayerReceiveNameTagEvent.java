// Stand-in for TagAPI's name tag event.
package org.kitteh.tag;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * TagAPI may fire this off the main thread; its stub does not.
 */
public class AsyncPlayerReceiveNameTagEvent extends Event {

	private final Player player;
	private final Player namedPlayer;
	private String tag;

	public AsyncPlayerReceiveNameTagEvent(Player player, Player namedPlayer) {
		this.player = player;
		this.namedPlayer = namedPlayer;
		this.tag = namedPlayer.getName();
	}

	public Player getPlayer() {
		return player;
	}

	public Player getNamedPlayer() {
		return namedPlayer;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

}
