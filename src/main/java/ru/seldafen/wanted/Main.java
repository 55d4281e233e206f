/*
 * Starts the plugin by printing a colored console banner, registering two event listeners and
 * setting the executor for the wanted command. Listeners must be registered here so that the join,
 * quit and kill handlers receive events.
 */
package ru.seldafen.wanted;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    @Override
    public void onEnable() {
        System.out.println("\u001B[36m-+=--+=--+=--+=--+=-\u001B[0m");
        System.out.println("\u001B[35mAdodv GTA INITIALIZATED!\u001B[0m");
        System.out.println("\u001B[36m-+=--+=--+=--+=--+=-\u001B[0m");
        System.out.println("\u001B[0m");
        Bukkit.getPluginManager().registerEvents(new PlayerKilledPlayerEvent(), this);
        Bukkit.getPluginManager().registerEvents(new Stars(), this);
        this.getCommand("wanted").setExecutor(new WantedCommand());

    }
}
