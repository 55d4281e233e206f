// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
    final Map<String, Integer> scores = new LinkedHashMap<>();
    String displayName;
    DisplaySlot slot;

    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    /**
     * Skips Bukkit's unregistered-objective IllegalStateException check.
     */
    public Score getScore(String entry) { return new Score(scores, entry); }
}
