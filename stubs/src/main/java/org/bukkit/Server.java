// Stand-in for a Bukkit server: loads the plug-in, runs ticks, reads console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
    public final Map<String, Player> players = new HashMap<>();
    public final Map<String, Command> commands = new HashMap<>();
    public JavaPlugin plugin;
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
    private long tick, ids;

    public Server() throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    /**
     * Returns the server itself, unlike Bukkit's separate scheduler.
     */
    public Server getScheduler() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public handler methods are found, and priorities are ignored. Bukkit also registers
        // private handlers and calls them in priority order.
        for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
    }

    public void callEvent(Event event) {
        handlers.forEach((m, listener) -> {
            try { if (m.getParameterTypes()[0] == event.getClass()) m.invoke(listener, event); }
            catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
        });
    }

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(task, new long[] {tick + delay, period, ++ids});
        return (int) ids;
    }

    public void cancelTask(int id) { tasks.values().removeIf(at -> at[2] == id); }

    public synchronized void tick() {
        tick++;
        tasks.forEach((task, at) -> { if (at[0] == tick) { at[0] += at[1]; task.run(); } });
    }

    public synchronized void console(String line) {
        String[] w = line.split(" ");
        Player p = w.length > 1 ? players.get(w[1]) : null;
        switch (w[0]) {
            case "join" -> { players.put(w[1], p = new Player(w[1])); callEvent(new PlayerJoinEvent(p)); }
            case "quit" -> callEvent(new PlayerQuitEvent(players.remove(w[1])));
            case "op" -> p.op = true;
            case "kill" -> { p.killer = w.length > 2 ? players.get(w[2]) : null; callEvent(new PlayerDeathEvent(p)); }
            case "as" -> dispatch(p, Arrays.copyOfRange(w, 2, w.length));
            default -> dispatch(this, w);
        }
    }

    private void dispatch(CommandSender sender, String[] w) {
        commands.get(w[0]).execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    public void sendMessage(String message) { System.out.println(message); }
    public boolean hasPermission(String permission) { return true; }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            try { server.console(line.trim()); } catch (Exception e) { e.printStackTrace(System.out); }
        }
        System.exit(0);
    }
}
