// Stand-in for the Bukkit API (stubs/): a plain class where the real ScoreboardManager is an interface.
package org.bukkit.scoreboard;

public class ScoreboardManager {

    private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }
}
