/*
 * Turns a player death caused by another player into a custom event that carries both players. The
 * class plays two roles: registered as a listener, onDeath fires a fresh instance through the
 * plugin manager, whose handlers then read getKiller and getVictim. The handler list is static, so
 * every instance and getHandlerList share it.
 */
package ru.seldafen.wanted;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerKilledPlayerEvent extends Event implements Listener {
    private static final HandlerList handlers = new HandlerList();
    private Player killer, victim;

    public PlayerKilledPlayerEvent() {}

    public PlayerKilledPlayerEvent(Player killer, Player victim) {
        this.killer = killer;
        this.victim = victim;
    }

    public Player getKiller() { return killer; }
    public Player getVictim() { return victim; }

    public HandlerList getHandlers() { return handlers; }
    public static HandlerList getHandlerList() { return handlers; }

    @EventHandler
    public void onDeath(PlayerDeathEvent e) {
        Player victim = e.getEntity();
        // getKiller is null unless a player made the kill, so any other death fires nothing.
        if (victim.getKiller() != null) {
            Bukkit.getPluginManager().callEvent(new PlayerKilledPlayerEvent(victim.getKiller(), victim));
        }
    }
}
