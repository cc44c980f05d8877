// Stand-in for the Bukkit API (stubs/): a plain class where the real Team is an interface; its options,
// colour and member names.
package org.bukkit.scoreboard;

import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;

public class Team {

    public enum Option {
        NAME_TAG_VISIBILITY
    }

    public enum OptionStatus {
        ALWAYS,
        NEVER
    }

    private final String name;
    private final Map<Option, OptionStatus> options = new EnumMap<>(Option.class);
    private final Set<String> entries = new LinkedHashSet<>();
    private ChatColor color = ChatColor.RESET;

    Team(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOption(Option option, OptionStatus status) {
        options.put(option, status);
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public void addPlayer(OfflinePlayer player) {
        // Bukkit first takes the name out of any other team on the scoreboard; this stub does not.
        entries.add(player.getName());
    }

    public boolean removePlayer(OfflinePlayer player) {
        return entries.remove(player.getName());
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }
}
