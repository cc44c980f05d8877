// Stand-in for the Bukkit API (stubs/): what a team keeps of a player.
package org.bukkit;

public interface OfflinePlayer {

    String getName();
}
