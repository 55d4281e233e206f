/*
 * Drives the plugin end to end through the stub server. Each test feeds console lines, advances
 * ticks and compares what was printed, or the star string stored per player. System.out is
 * redirected into a buffer before each test, and each test builds a new server, which loads and
 * enables the plugin again.
 */
package ru.seldafen.wanted;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class WantedTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    /**
     * Gold stars for the level, then grey for the rest. For example, level(2) gives GOLD plus two
     * stars followed by GRAY plus three, and levels 0 and 5 drop the empty colour part.
     */
    private static String level(int gold) {
        return (gold > 0 ? ChatColor.GOLD + "✭✭✭✭✭".substring(5 - gold) : "") + (gold < 5 ? ChatColor.GRAY + "✭✭✭✭✭".substring(gold) : "");
    }

    private String level(String name) {
        return Stars.stars.get(server.players.get(name));
    }

    /**
     * Resetting first means the result holds only what these lines and ticks printed.
     */
    private String run(int ticks, String... lines) {
        out.reset();
        for (String line : lines) server.console(line);
        while (ticks-- > 0) server.tick();
        return out.toString(UTF_8);
    }

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        server = new Server();
    }

    @Test
    public void joiningPlayerSeesFiveGreyStarsOnSidebarAndActionBar() {
        assertEquals("[Bob sidebar] §c§l▸ §e§lAdodvGta §c§l◃ | §eЗвёзды: 2 | " + level(0) + " 1\n", run(0, "join Bob"));
        // Nothing appears in the first 39 ticks. The action bar comes on the 40th, and after Bob
        // quits none comes for 40 ticks.
        assertEquals("", run(39));
        assertEquals("[Bob ACTION_BAR] " + level(0) + "\n", run(1));
        assertEquals("", run(40, "quit Bob"));
    }

    @Test
    public void killsRaiseKillerUpToFiveAndResetVictim() {
        run(0, "join Alice", "join Bob");
        // The sixth kill checks the cap: Alice stays at five.
        for (int gold : new int[] {1, 2, 3, 4, 5, 5}) {
            run(0, "kill Bob Alice");
            assertEquals(level(gold), level("Alice"));
            assertEquals(level(0), level("Bob"));
        }
        assertTrue(server.players.get("Bob").getScoreboard().toString().endsWith(level(0) + " 1"));
        run(0, "kill Alice");
        assertEquals(level(5), level("Alice"));
    }

    @Test
    public void wantedCommandChangesLevelOnlyWhenAllowed() {
        run(0, "join Alice", "join Bob", "wanted set Bob 3");
        assertEquals(level(3), level("Bob"));
        String usage = "/wanted set <player> <1-5> | /wanted clear <player>\n";
        // Outputs follow command order: two refusals for Bob, two missing-argument replies, then
        // usage for level 9, clear with no player, and the unknown Zed.
        assertEquals("[Bob] Нету прав(\n[Bob] Нету прав(\nВы не ввели аргументы!\nВы не ввели аргументы!\n" + usage + usage + usage,
                run(0, "as Bob wanted clear Bob", "as Bob wanted set Bob 1", "wanted", "wanted set Bob", "wanted set Bob 9", "wanted clear", "wanted set Zed 2"));
        assertEquals(level(3), level("Bob"));
        run(0, "op Alice", "as Alice wanted clear Bob");
        assertEquals(level(0), level("Bob"));
    }
}
