/*
 * Colors player nameplates by faction relation and adds an update checker. On enable it writes the
 * default config, reads the world list and starts Metrics. It registers itself and the two
 * listeners and binds the update command. If auto-update is on, it also checks for a new release
 * without downloading and caches the result in static fields. The join handler reads those fields,
 * so it relies on onEnable having filled them first. The command runs the updater again, this time
 * downloading, and reports the outcome to the sender.
 */
package fr.pelridor.ppaauulo.destipvpnameplate;

import fr.pelridor.ppaauulo.destipvpnameplate.listeners.FactionsListener;
import fr.pelridor.ppaauulo.destipvpnameplate.listeners.TagAPIListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.gravitydevelopment.updater.Updater;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

public class DestiPVPNameplatePlugin extends JavaPlugin implements Listener {

	/**
	 * These keep their defaults (false, empty strings, null) when auto-update is off, so the join
	 * notice cannot fire.
	 */
	public static boolean update = false;
	public static String name = "";
	public static Updater.ReleaseType type = null;
	public static String gameVersion = "";
	public static String link = "";
	public static List<String> worlds = new ArrayList<>();

	@Override
	public void onEnable() {
		// copyDefaults merges the bundled defaults into the loaded config, and saveConfig writes
		// them out. Keys missing on disk therefore exist before anything below reads them.
		super.getConfig().options().copyDefaults(true);
		super.getConfig().options().copyHeader(true);
		super.saveConfig();
		// If the key is absent, getStringList gives an empty list rather than null.
		worlds = super.getConfig().getStringList("worlds");

		if (super.getConfig().getBoolean("auto-update")) {
			Updater updater = new Updater(this, 77913, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, false);
			// update is true only for UPDATE_AVAILABLE. The name, version, type and link are
			// copied whatever the result was.
			update = (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE);
			name = updater.getLatestName();
			gameVersion = updater.getLatestGameVersion();
			type = updater.getLatestType();
			link = updater.getLatestFileLink();
		}

		try {
			new Metrics(this).start();
		} catch (IOException e) {

		}

		// Registering the plugin itself is what makes onPlayerJoin receive events.
		super.getServer().getPluginManager().registerEvents(this, this);
		super.getServer().getPluginManager().registerEvents(new TagAPIListener(), this);
		super.getServer().getPluginManager().registerEvents(new FactionsListener(), this);
		// getCommand finds the command only if the plugin descriptor declares it.
		super.getCommand("destipvpnameplateupdate").setExecutor(this);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();
		// A notice needs both the permission and a cached available update.
		if (player.hasPermission("destipvpnameplate.update") && update) {
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&b[DestiPVPNameplate]&a An update is available: " + name + ", a " + type + " for " + gameVersion + " available at " + link));
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&b[DestiPVPNameplate]&a Type /destipvpnameplateupdate or /dpvpnu if you would like to automatically update."));
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players are permission-checked; the console and other senders go straight to the
		// update.
		if (sender instanceof Player) {
			Player player = (Player) sender;
			if (!player.hasPermission("destipvpnameplate.update")) {
				player.sendMessage(ChatColor.DARK_RED + "You are not allowed to do this.");
				return true;
			}
		}

		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[DestiPVPNameplate]&a Looking for update..."));
		// NO_VERSION_CHECK downloads the latest file without comparing versions, unlike the
		// check-only call in onEnable.
		Updater updater = new Updater(this, 77913, this.getFile(), Updater.UpdateType.NO_VERSION_CHECK, true);

		// Any result not matched below, such as a download failure, falls through to the generic
		// message.
		if (updater.getResult() == Updater.UpdateResult.SUCCESS) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[DestiPVPNameplate]&a The plugin has been updated, please reload or restart the server."));
		} else if (updater.getResult() == Updater.UpdateResult.NO_UPDATE) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[DestiPVPNameplate]&c There is no update available."));
		} else if (updater.getResult() == Updater.UpdateResult.FAIL_APIKEY) {
			sender.sendMessage(
					ChatColor.translateAlternateColorCodes('&', "&b[DestiPVPNameplate]&c Error. The server administrator has improperly configured their API key in the configuration."));
		} else if (updater.getResult() == Updater.UpdateResult.DISABLED) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
					"&b[DestiPVPNameplate]&c Error. The server administrator has disabled the auto-updater in the configuration file."));
		} else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b[DestiPVPNameplate]&c An error occured Please check out the console for more information."));
		}

		// Returning true on every path keeps Bukkit from printing the command's usage text.
		return true;
	}

}
