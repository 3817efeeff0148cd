// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard {

    private final List<Objective> objectives = new ArrayList<>();

    public Objective registerNewObjective(String name, String criteria) {
        // Ignores name and criteria; Bukkit rejects a name already registered.
        Objective objective = new Objective();
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    public Set<String> getEntries() {
        Set<String> entries = new LinkedHashSet<>();
        objectives.forEach(o -> entries.addAll(o.scores.keySet()));
        return entries;
    }
}
