package fr.pelridor.ppaauulo.destipvpnameplate.listeners;

import com.massivecraft.factions.entity.UPlayer;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

/**
 * Recolors each nametag as it is sent to a viewer, using the viewer's faction relation to the
 * named player. Example: a tag "Steve" becomes the relation color's code followed by "Steve".
 */
public class TagAPIListener implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onNameTag(AsyncPlayerReceiveNameTagEvent event) {
		UPlayer uSeer = UPlayer.get(event.getPlayer());
		UPlayer uTarget = UPlayer.get(event.getNamedPlayer());
		// If either player has no Factions record, the tag is left unchanged.
		if (uSeer == null || uTarget == null) {
			return;
		}

		ChatColor colorCode = ChatColor.WHITE;
		if (uSeer.getFaction().isNone() && uTarget.getFaction().isNone()) {
			colorCode = ChatColor.WHITE;
		} else {
			colorCode = uSeer.getColorTo(uTarget);
		}

		// String.replace inserts the color before every occurrence of the name within the tag.
		event.setTag(event.getTag().replace(event.getNamedPlayer().getName(), colorCode + event.getNamedPlayer().getName()));
	}

}
