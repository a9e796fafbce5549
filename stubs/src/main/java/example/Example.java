// The example: two players of two factions meet and become enemies.
package example;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.UPlayer;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Example {

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]);
		Server server = new Server();
		server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Example.class.getClassLoader()), jar);
		World world = new World("world");
		Player alice = new Player("Alice", world, "destipvpnameplate.update");
		Player bob = new Player("Bob", world);
		server.join(alice);
		server.join(bob);
		Faction red = new Faction();
		Faction blue = new Faction();
		UPlayer.get(alice).setFaction(red);
		UPlayer.get(bob).setFaction(blue);
		red.setRelation(blue, Rel.ENEMY);
		for (Player player : server.getOnlinePlayers()) {
			System.out.println(player.getName() + " sees " + player.tags + " and was told " + player.messages);
		}
		// A method reference serves as sender since this stub's CommandSender has only
		// sendMessage; Bukkit's has many more methods.
		server.dispatchCommand(System.out::println, "dpvpnu");
	}

}
