// Stand-in for Bukkit's Scoreboard, with one objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Scoreboard {
    private Objective objective;

    /**
     * Keeps one objective and ignores the name. Bukkit rejects duplicate names.
     */
    public Objective registerNewObjective(String name, String criteria) { return objective = new Objective(); }
    public Objective getObjective(String name) { return objective; }
    public Set<String> getEntries() { return new HashSet<>(objective.scores.keySet()); }
    public void resetScores(String entry) { objective.scores.remove(entry); }

    public String toString() {
        if (objective.slot != DisplaySlot.SIDEBAR) return "";
        String s = objective.displayName;
        for (var e : objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).toList())
            s += " | " + e.getKey() + " " + e.getValue();
        return s;
    }
}
