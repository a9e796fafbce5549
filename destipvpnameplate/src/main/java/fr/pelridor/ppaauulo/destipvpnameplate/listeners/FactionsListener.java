/*
 * Refreshes TagAPI nameplates when Factions relations or memberships change. Viewers then receive
 * tags again, and the tag listener recolors them from the new relation.
 */
package fr.pelridor.ppaauulo.destipvpnameplate.listeners;

import com.massivecraft.factions.event.FactionsEventMembershipChange;
import com.massivecraft.factions.event.FactionsEventRelationChange;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.kitteh.tag.TagAPI;

public class FactionsListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onFactionsRelationChange(FactionsEventRelationChange e) {
		// Both sides are copied into sets because each one serves as the viewer list for the other
		// side's refresh.
		Set<Player> firstFactionOnlinePlayers = new HashSet<>(e.getFaction().getOnlinePlayers());
		Set<Player> secondFactionOnlinePlayers = new HashSet<>(e.getOtherFaction().getOnlinePlayers());
		// If either faction has nobody online, no pair of players can see each other, so nothing
		// is refreshed.
		if (firstFactionOnlinePlayers.size() <= 0 || secondFactionOnlinePlayers.size() <= 0) {
			return;
		}

		// Refreshing runs in both directions: each side's tags are re-sent to the other side,
		// since each viewer computes the color from their own side.
		for (Player player : firstFactionOnlinePlayers) {
			TagAPI.refreshPlayer(player, secondFactionOnlinePlayers);
		}
		for (Player player : secondFactionOnlinePlayers) {
			TagAPI.refreshPlayer(player, firstFactionOnlinePlayers);
		}
	}

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onFactionsMembershipChange(FactionsEventMembershipChange e) {
		Player player = e.getUPlayer().getPlayer();
		// If the Factions player has no live reference, the player is looked up by name. If that
		// also fails they are offline and nothing needs refreshing.
		if (player == null) {
			player = Bukkit.getPlayer(e.getUPlayer().getName());
			if (player == null) {
				return;
			}
		}

		// First the changed player's tag is re-sent to viewers. Then every other online player's
		// tag is re-sent to the changed player, whose own view of everyone has changed.
		TagAPI.refreshPlayer(player);
		for (Player otherPlayer : Bukkit.getOnlinePlayers()) {
			if (otherPlayer != player) {
				TagAPI.refreshPlayer(otherPlayer, player);
			}
		}
	}

}
