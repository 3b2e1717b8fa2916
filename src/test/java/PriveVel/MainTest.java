/*
 * Checks, through the Bukkit and Vault stubs, that the plugin named in plugin.yml turns thrown
 * eggs into paid explosions. Each play() call builds a fresh server over the given Vault map,
 * loads the plugin with one config key set to false, fires egg throws at 1 64 -3, then runs the
 * scheduled tasks and reports the explosions and balances.
 */
package PriveVel;

import static org.junit.Assert.*;

import java.util.*;
import java.util.logging.Logger;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.player.*;
import org.junit.Test;

public class MainTest {
	private static final Logger log = Logger.getLogger("EggExplosions");
	private final Player steve = new Player("Steve", "privevel.launch");

	private String play(Economy vault, String off, Player... throwers) throws Exception {
		Bukkit server = new Bukkit(vault);
		server.load().getConfig().setProperty(off, "false");
		World world = new World(new ArrayList<>());
		for (Player thrower : throwers) {
			server.throwEgg(new PlayerEggThrowEvent(thrower, new Egg(world, new Location(1, 64, -3))));
		}
		// Stub tasks run once their delay is at most the tick count, so no blast here but one
		// after runTicks(60) pins the delay at 60 ticks.
		server.runTicks(59);
		assertEquals("[]", world.explosions().toString());
		server.runTicks(60);
		return world.explosions() + " " + vault.balances();
	}

	@Test
	public void eggsExplodeForThoseWhoMayAndPay() throws Exception {
		Economy vault = new Economy(new TreeMap<>(Map.of("Bob", 10.0, "Steve", 15.0)));
		String paid = "[4.0 at 1 64 -3] {Bob=10.0, Steve=5.0}";
		List<String> lines = new ArrayList<>();
		// Captures the plugin's log messages; the filter returns true, so records are still
		// logged.
		log.setFilter(line -> lines.add(line.getMessage()));
		// Steve drops from 15 to 5 for the single 4.0 blast; Bob holds no permission.
		assertEquals(paid, play(vault, "Log", steve, steve, new Player("Bob")));
		// With Economy off, Steve keeps the 5 left from the first play.
		assertEquals(paid, play(vault, "Economy", steve));
		assertEquals("Steve just threw a grenade at X: 1, Y: 64, Z: -3", lines.get(2));
	}

	@Test
	public void thePluginIsDisabledWithoutVaultOrWhenTurnedOff() throws Exception {
		new Bukkit(null).load();
		assertNull(Bukkit.getServer().getPlugin("EggExplosions"));
		assertEquals("[] {}", play(new Economy(new HashMap<>()), "Enabled", steve));
		assertNull(Bukkit.getServer().getPlugin("EggExplosions"));
	}
}
