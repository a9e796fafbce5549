/*
 * Asks TagAPI to re-send name tags when faction relations or memberships change, so relation
 * colors are recomputed for the affected viewers.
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
        // Each side's online players are copied once into sets, and each player is then refreshed
        // only toward the other faction's players.
        Set<Player> firstFactionOnlinePlayers = new HashSet<>(e.getFaction().getOnlinePlayers());
        Set<Player> secondFactionOnlinePlayers = new HashSet<>(e.getOtherFaction().getOnlinePlayers());

        for (final Player player : firstFactionOnlinePlayers) {
            TagAPI.refreshPlayer(player, secondFactionOnlinePlayers);
        }

        for (final Player player : secondFactionOnlinePlayers) {
            TagAPI.refreshPlayer(player, firstFactionOnlinePlayers);
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onFactionsMembershipChange(FactionsEventMembershipChange e) {
        final Player player = e.getUPlayer().getPlayer();
        // Nothing is refreshed when the member has no online player.
        if (player == null) return;
        // The member's own tag is re-sent to all viewers.
        TagAPI.refreshPlayer(player);

        // Then every other online player's tag is re-sent to the member, whose view of them may
        // have changed.
        for (final Player otherPlayer : Bukkit.getOnlinePlayers()) {
            if (otherPlayer != player) {
                TagAPI.refreshPlayer(otherPlayer, player);
            }
        }
    }
}
