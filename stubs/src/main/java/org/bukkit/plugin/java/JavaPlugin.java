// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    public void onEnable() {}
    public Command getCommand(String name) { return Bukkit.getServer().commands.get(name); }
    /**
     * One shared plugin, unlike Bukkit's lookup.
     */
    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().plugin); }
}
