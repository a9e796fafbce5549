/*
 * Colors each name tag a viewer receives by the viewer's Factions relation to the named player.
 */
package fr.pelridor.ppaauulo.destipvpnameplate.listeners;

import com.massivecraft.factions.entity.UPlayer;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

public class TagAPIListener implements Listener {

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onNameTag(AsyncPlayerReceiveNameTagEvent e) {
        final UPlayer thisPlayer = UPlayer.get(e.getPlayer());
        final UPlayer otherPlayer = UPlayer.get(e.getNamedPlayer());

        // If either side has no Factions record, the tag is left unchanged.
        if (thisPlayer == null || otherPlayer == null) return;

        ChatColor relationColor = ChatColor.WHITE;
        // Two factionless players see white; otherwise the viewer's relation to the named player
        // sets the color.
        if (thisPlayer.getFaction().isNone() && otherPlayer.getFaction().isNone()) {
            relationColor = ChatColor.WHITE;
        } else {
            relationColor = thisPlayer.getColorTo(otherPlayer);
        }

        // Setting the tag replaces any tag an earlier listener chose with the colored player name.
        e.setTag(relationColor + e.getNamedPlayer().getName());
    }
}
