/*
 * Runs the plugin end to end on the stub server inside a temporary folder. enable() lays out a
 * fake file listing and an Updater config pointing at that folder, then loads the plugin. The
 * tests then join players, dispatch commands and change factions, and read results back from the
 * written files, from each Player's collected messages and from the tags stored per viewer.
 */
package fr.pelridor.ppaauulo.destipvpnameplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.UPlayer;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.kitteh.tag.TagAPI;

public class DestiPVPNameplatePluginTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Constructing a Server makes it the one Bukkit's static methods reach, and JUnit builds a
	 * fresh test instance, so a fresh server, for each test.
	 */
	private final Server server = new Server();
	private final World world = new World("world");

	private File write(String path, String text) throws Exception {
		File file = new File(folder.getRoot(), path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), path).toPath()));
	}

	private Player join(String name, World world, String... permissions) {
		Player player = new Player(name, world, permissions);
		server.join(player);
		return player;
	}

	private void enable() throws Exception {
		// The link targets a local file holding "new", which the command test later reads back
		// from the update folder.
		String link = write("new.jar", "new").toURI().toString();
		write("servermods/files", "[{\"name\":\"Nameplate v2.0\",\"gameVersion\":\"1.7.10\",\"releaseType\":\"beta\",\"downloadUrl\":\"" + link + "\"}]");
		// Pointing the host at the temporary folder makes the Updater stub read servermods/files
		// from disk.
		write("plugins/Updater/config.yml", "host: " + folder.getRoot().toURI());
		server.enable(getClass().getClassLoader(), new File(folder.getRoot(), "plugins/DestiPVPNameplate.jar"));
	}

	@Test
	public void updatesAreAnnouncedAtJoinAndDownloadedByTheCommand() throws Exception {
		enable();
		assertTrue(read("plugins/DestiPVPNameplate/config.yml").matches("(?s)# auto-update.*\nauto-update: true\nworlds: \\[world, .*"));
		Player admin = join("Admin", world, "destipvpnameplate.update");
		Player guest = join("Guest", world);
		assertTrue(admin.messages.toString().matches(".*Nameplate v2.0, a BETA for 1.7.10 available at file:.*dpvpnu.*"));
		server.dispatchCommand(guest, "dpvpnu");
		assertEquals(ChatColor.DARK_RED + "You are not allowed to do this.", guest.messages.get(0));

		StringBuilder console = new StringBuilder();
		// CommandSender has one method, so a StringBuilder's append can act as the console;
		// replies run together, hence the single regex check.
		server.dispatchCommand(console::append, "dpvpnu");
		assertEquals("new", read("plugins/update/DestiPVPNameplate.jar"));
		write("servermods/files", "[]");
		server.dispatchCommand(console::append, "destipvpnameplateupdate");
		write("plugins/Updater/config.yml", "disable: true");
		server.dispatchCommand(console::append, "dpvpnu");
		assertTrue(console.toString().matches(".*has been updated.*no update available.*disabled the auto-updater.*"));
	}

	@Test
	public void tagsTakeTheRelationColourInListedWorldsAndFollowChanges() throws Exception {
		enable();
		Player red = join("Red", world);
		Player blue = join("Blue", world);
		Player outsider = join("Outsider", new World("arena"));
		TagAPI.refreshPlayer(red);
		// Without factions, a viewer in the listed world sees white; the arena viewer keeps the
		// event's default, the bare name.
		assertEquals(ChatColor.WHITE + "Red", blue.tags.get("Red"));
		assertEquals("Red", outsider.tags.get("Red"));

		Faction redFaction = new Faction();
		Faction blueFaction = new Faction();
		UPlayer.get(red).setFaction(redFaction);
		UPlayer.get(blue).setFaction(blueFaction);
		redFaction.setRelation(blueFaction, Rel.ENEMY);
		// The relation change alone, with no refresh call, updates both sides' tags.
		assertEquals(ChatColor.RED + "Blue", red.tags.get("Blue"));
		assertEquals(ChatColor.RED + "Red", blue.tags.get("Red"));

		Player newcomer = join("Newcomer", world);
		UPlayer.get(newcomer).setFaction(redFaction);
		// Joining red's faction after the server join is enough for both sides' tags to change:
		// green among members, red towards the enemy.
		assertEquals(ChatColor.GREEN + "Newcomer", red.tags.get("Newcomer"));
		assertEquals(ChatColor.RED + "Blue", newcomer.tags.get("Blue"));
	}

}
