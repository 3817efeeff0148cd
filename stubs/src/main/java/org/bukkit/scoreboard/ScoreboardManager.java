// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.scoreboard;

public class ScoreboardManager {

    private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }
}
