/*
 * Turns eggs thrown by permitted players into delayed explosions where the egg is, and can charge
 * the thrower through a Vault economy first. onEnable saves the config, then registers this
 * listener only if setupEconomy stores a provider in the static econ field that onEggThrow later
 * uses. Each accepted throw schedules a one-shot main-thread task that explodes with the
 * configured radius and can log the coordinates.
 */
package PriveVel;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Stays null until setupEconomy succeeds; since the listener is registered only after that,
	 * onEggThrow never sees it null.
	 */
	public static Economy econ = null;
	
    public void onLoad() {
    	Bukkit.getConsoleSender().sendMessage("§1[§aEgg§6Explosions§1] §4Loading...");
    }

    public void onEnable() {
    	getConfig().options().header("  EggExplisions Configuration File! #\n  @Author:  Jane_Doe                #\n  @Version:  1.0                      #"); 
    	// Lets saveConfig write any default values into the config file alongside the header.
    	getConfig().options().copyDefaults(true);
		saveConfig();
		
    	if (!setupEconomy()) {
			Bukkit.getConsoleSender().sendMessage("§1[§aEgg§6Explosions§1] §d- §4has been disabled due to no Vault dependency found!");
			getServer().getPluginManager().disablePlugin(this);
		} else {
			Bukkit.getServer().getPluginManager().registerEvents(this, this);
			getLogger().info("Vault dependency found!");
			Bukkit.getConsoleSender().sendMessage("§1[§aEgg§6Explosions§1] §d- has been enabled!");
		}
    }

    public void onDisable() {
    	Bukkit.getConsoleSender().sendMessage("§1[§aEgg§6Explosions§1] §d- has been disabled!");
    }
    
    /**
     * Returns true only when the Vault plugin is loaded and the services manager returns a
     * non-null Economy provider.
     */
    private boolean setupEconomy() {
    	if (getServer().getPluginManager().getPlugin("Vault") == null) {
    		return false;
        }
    	RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
    
    @EventHandler
	  public void onEggThrow(PlayerEggThrowEvent event) {
		  // A missing or false "Enabled" key reads as false, so the first egg thrown then disables
		  // the whole plugin rather than exploding.
		  if (getConfig().getBoolean("Enabled") != true) {
			  getServer().getPluginManager().disablePlugin(this);
		  } else {
			  final Player player = event.getPlayer();
			  final String playerName = player.getName();
			  
			  if (!player.hasPermission("privevel.launch")) {
				  return;
			  }
			  
			  final Egg egg = event.getEgg();
			  // Location and world are captured now, so the delayed explosion uses this spot.
			  final Location location = egg.getLocation();
			  final World world = egg.getWorld();
			  final int delay = getConfig().getInt("Delay");
			  final int blastRadius = getConfig().getInt("Blast_Radius");
			  
			  // Delay is configured in seconds; the scheduler counts ticks (20 per second)
			  if (getConfig().getBoolean("Economy") == true) {
				  final int price = getConfig().getInt("Price");
				  // If the withdrawal fails, for example on too little balance, nothing is
				  // scheduled and the player is not told.
				  final EconomyResponse r = econ.withdrawPlayer(player, price);
				  
				  if (r.transactionSuccess()) {
					  // With Delay 3 the task waits 60 ticks; Delay 0 runs it on the next tick.
					  Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
				          public void run() {   
				                 world.createExplosion(location, blastRadius);
								 // "Log" is read when the task runs, not when the egg was thrown.
								 if (getConfig().getBoolean("Log")) {
							         getLogger().info(playerName + " just threw a grenade at X: " + location.getBlockX() + ", Y: " + location.getBlockY() + ", Z: " + location.getBlockZ());	   
								 }
				          }
				      }, (delay * 20));
				  } 
			  } else {
				  // Same task as the paid path, with no withdrawal.
				  Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
			          public void run() {   
			                 world.createExplosion(location, blastRadius);
							 if (getConfig().getBoolean("Log")) {
						         getLogger().info(playerName + " just threw a grenade at X: " + location.getBlockX() + ", Y: " + location.getBlockY() + ", Z: " + location.getBlockZ());	   
							 }
			          }
			      }, (delay * 20));
			  }
		  }
	  }
	
}
