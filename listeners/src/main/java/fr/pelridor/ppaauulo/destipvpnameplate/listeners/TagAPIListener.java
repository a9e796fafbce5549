/*
 * Recolours the name in each nameplate a player receives with the viewer's faction relation colour
 * toward the named player, but only when the viewer is in a world listed by the plugin.
 */
package fr.pelridor.ppaauulo.destipvpnameplate.listeners;

import com.massivecraft.factions.entity.UPlayer;

import fr.pelridor.ppaauulo.destipvpnameplate.DestiPVPNameplatePlugin;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.kitteh.tag.AsyncPlayerReceiveNameTagEvent;

public class TagAPIListener implements Listener
{
	
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onNameTag(final AsyncPlayerReceiveNameTagEvent event)
	{
		
		if (!DestiPVPNameplatePlugin.worlds.contains(event.getPlayer().getWorld().getName()))
			return;
		
		UPlayer uplayer = UPlayer.get(event.getPlayer());
		UPlayer uNamedPlayer = UPlayer.get(event.getNamedPlayer());
		if (uplayer == null || uNamedPlayer == null)
			return;
		
		ChatColor color = ChatColor.WHITE;
		
		// Names stay white when neither player has a faction.
		if (!uplayer.getFaction().isNone() || !uNamedPlayer.getFaction().isNone())
			color = uplayer.getColorTo(uNamedPlayer);
		
		// Each occurrence of the name in the tag gets the colour code prefixed, leaving other tag
		// text unchanged.
		event.setTag(event.getTag().replace(event.getNamedPlayer().getName(), color + event.getNamedPlayer().getName()));
	}
	
}
