// Stand-in for a Bukkit player: prints what the player is shown.
package org.bukkit.entity;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {
    public final String name;
    public boolean op;
    public Player killer;
    private Scoreboard scoreboard;

    public Player(String name) { this.name = name; }
    public Player spigot() { return this; }
    public Player getKiller() { return killer; }
    /**
     * Only ops get permissions here, whatever the name. Bukkit also honours permission defaults.
     */
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
    public void sendMessage(ChatMessageType type, BaseComponent text) { System.out.println("[" + name + " " + type + "] " + text.toPlainText()); }
    public Scoreboard getScoreboard() { return scoreboard; }
    public void setScoreboard(Scoreboard board) { System.out.println("[" + name + " sidebar] " + (scoreboard = board)); }
}
