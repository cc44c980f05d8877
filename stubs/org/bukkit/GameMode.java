// Stand-in for the Bukkit API (stubs/): the game modes the plugin uses.
package org.bukkit;

public enum GameMode {
    SURVIVAL,
    ADVENTURE,
    SPECTATOR
}
