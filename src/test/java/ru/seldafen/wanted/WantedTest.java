package ru.seldafen.wanted;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class WantedTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    private static String level(int gold) {
        return (gold > 0 ? ChatColor.GOLD + "✭✭✭✭✭".substring(5 - gold) : "") + (gold < 5 ? ChatColor.GRAY + "✭✭✭✭✭".substring(gold) : "");
    }

    private String level(String name) {
        return Stars.stars.get(server.players.get(name));
    }

    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.console(line);
        return out.toString(UTF_8);
    }

    @Before
    public void start() throws Exception {
        System.setOut(new PrintStream(out, true, UTF_8));
        server = new Server();
    }

    @Test
    public void joiningPlayerSeesFiveGreyStarsOnSidebarAndActionBar() {
        assertTrue(run("join Bob").startsWith("[Bob sidebar] §c§l▸ §e§lAdodvGta §c§l◃ | §eЗвёзды: 2 | "));
        assertTrue(out.toString(UTF_8).contains(" | " + level(0) + " 1"));
        for (int i = 1; i < 40; i++) server.tick();
        assertEquals("", run());
        server.tick();
        assertEquals("[Bob ACTION_BAR] " + level(0) + "\n", out.toString(UTF_8));
    }

    @Test
    public void killsRaiseKillerUpToFiveAndResetVictim() {
        run("join Alice", "join Bob");
        for (int gold : new int[] {1, 2, 3, 4, 5, 5}) {
            run("kill Bob Alice");
            assertEquals(level(gold), level("Alice"));
            assertEquals(level(0), level("Bob"));
        }
        run("kill Alice");
        assertEquals(level(5), level("Alice"));
    }

    @Test
    public void wantedCommandChangesLevelOnlyWhenAllowed() {
        run("join Alice", "join Bob", "wanted set Bob 3");
        assertEquals(level(3), level("Bob"));
        assertEquals("[Bob] Нету прав(\n[Bob] Нету прав(\nВы не ввели аргументы!\nВы не ввели аргументы!\n"
                + "/wanted set <player> <1-5> | /wanted clear <player>\n",
                run("as Bob wanted clear Bob", "as Bob wanted set Bob 1", "wanted", "wanted set Bob", "wanted set Bob 9"));
        assertEquals(level(3), level("Bob"));
        run("op Alice", "as Alice wanted clear Bob");
        assertEquals(level(0), level("Bob"));
    }
}
