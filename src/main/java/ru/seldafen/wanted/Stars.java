/*
 * Tracks each online player's wanted level as a five-star string, shows it on that player's
 * sidebar scoreboard and repeats it in the action bar every 40 ticks. onJoin creates the board,
 * its "Main" objective and the repeating task. onQuit drops the player's entry and cancels the
 * task. A kill resets the victim and raises the killer one star. Every change to stars, including
 * those made by WantedCommand, is followed by reloadSB, which depends on the objective that onJoin
 * registered.
 */
package ru.seldafen.wanted;

import java.util.HashMap;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Stars implements Listener {
    /**
     * Keyed by Player and filled only between join and quit. The colored string is both the text
     * shown to the player and the level that upReputation compares against.
     */
    public static HashMap<Player, String> stars = new HashMap<>();
    /**
     * Holds the scheduler task id for each player so onQuit can cancel that player's action-bar
     * repeat.
     */
    public static HashMap<Player, Integer> tasks = new HashMap<>();
    public static ScoreboardManager sbM = Bukkit.getScoreboardManager();
    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        Scoreboard sb = sbM.getNewScoreboard();
        Objective o = sb.registerNewObjective("Main", "");
        // Every join starts at level zero, which is five gray stars.
        stars.remove(p);
        stars.put(p, ChatColor.GRAY + "✭✭✭✭✭");
        Main plugin = Main.getPlugin(Main.class);
        // Reads stars on each run, so later changes appear without rescheduling. The first run is
        // 40 ticks after join, then every 40 ticks after that.
        tasks.put(p, Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            public void run() {
                p.spigot().sendMessage(ChatMessageType.ACTION_BAR,
                        new TextComponent(stars.get(p)));
            }
        }, 40L, 40L));
        o.setDisplaySlot(DisplaySlot.SIDEBAR);
        String title = ChatColor.translateAlternateColorCodes('&',"&c&l▸ &e&lAdodvGta &c&l◃");
        o.setDisplayName(title);
        String line1 = ChatColor.YELLOW + "Звёзды:";
        Score line1Score = o.getScore(line1);
        line1Score.setScore(2);
        // The star string itself is the score entry's name, so a level change adds a new entry
        // instead of editing the old one.
        Score line2Score = o.getScore(stars.get(p));
        line2Score.setScore(1);
        p.setScoreboard(sb);
    }

    public static void reloadSB(Player p) {
        // Clears every entry first, or an old star line would stay listed beside the new one.
        Scoreboard sb = p.getScoreboard();
        Objective o = sb.getObjective("Main");
        for (String entry : sb.getEntries()) sb.resetScores(entry);
        String line1 = ChatColor.YELLOW + "Звёзды:";
        Score line1Score = o.getScore(line1);
        line1Score.setScore(2);
        Score line2Score = o.getScore(stars.get(p));
        line2Score.setScore(1);
        p.setScoreboard(sb);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        stars.remove(e.getPlayer());
        // Cancelling here stops the repeating task from messaging a player who has left.
        Bukkit.getServer().getScheduler().cancelTask(tasks.remove(e.getPlayer()));
    }

    @EventHandler
    public void upReputation(PlayerKilledPlayerEvent e) {
        Player killer = e.getKiller();
        Player victim = e.getVictim();
        // A victim of any level drops back to zero gray stars.
        stars.remove(victim);
        stars.put(victim, ChatColor.GRAY + "✭✭✭✭✭");
        reloadSB(victim);
        String current = stars.remove(killer);
        // Matches the exact colored string to step up one level. For example, two gold stars
        // become three. Four gold stars, or the full five, both give five gold stars, which caps
        // the level.
        if((ChatColor.GRAY + "✭✭✭✭✭").equals(current)) {
            stars.put(killer, ChatColor.GOLD + "✭" + ChatColor.GRAY + "✭✭✭✭");
            reloadSB(killer);
        } else if((ChatColor.GOLD + "✭" + ChatColor.GRAY + "✭✭✭✭").equals(current)) {
            stars.put(killer, ChatColor.GOLD + "✭✭" + ChatColor.GRAY + "✭✭✭");
            reloadSB(killer);
        } else if((ChatColor.GOLD + "✭✭" + ChatColor.GRAY + "✭✭✭").equals(current)) {
            stars.put(killer, ChatColor.GOLD + "✭✭✭" + ChatColor.GRAY + "✭✭");
            reloadSB(killer);
        } else if((ChatColor.GOLD + "✭✭✭" + ChatColor.GRAY + "✭✭").equals(current)) {
            stars.put(killer, ChatColor.GOLD + "✭✭✭✭" + ChatColor.GRAY + "✭");
            reloadSB(killer);
        } else if((ChatColor.GOLD + "✭✭✭✭" + ChatColor.GRAY + "✭").equals(current) || (ChatColor.GOLD + "✭✭✭✭✭").equals(current)) {
            stars.put(killer, ChatColor.GOLD + "✭✭✭✭✭");
            reloadSB(killer);
        }
    }
}
