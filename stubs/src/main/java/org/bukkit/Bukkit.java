// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    static Server server;

    public static Server getServer() { return server; }
    /**
     * Returns the server, unlike Bukkit's PluginManager.
     */
    public static Server getPluginManager() { return server; }
    public static ScoreboardManager getScoreboardManager() { return new ScoreboardManager(); }
    public static Player getPlayer(String name) { return server.players.get(name); }
}
