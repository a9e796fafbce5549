/*
 * Starts the plugin by registering two listeners: one colors each received name tag by Factions
 * relation, the other re-sends tags when factions change.
 */
package fr.pelridor.ppaauulo.destipvpnameplate;

import fr.pelridor.ppaauulo.destipvpnameplate.listeners.FactionsListener;
import fr.pelridor.ppaauulo.destipvpnameplate.listeners.TagAPIListener;

import org.bukkit.plugin.java.JavaPlugin;

public class DestiPVPNameplatePlugin extends JavaPlugin {

    @Override
    public void onEnable() {
        this.getServer().getPluginManager().registerEvents(new TagAPIListener(), this);

        this.getServer().getPluginManager().registerEvents(new FactionsListener(), this);
    }
}
