// Stand-in for the Bukkit API (stubs/): the one colour the plugin uses.
package org.bukkit;

public enum ChatColor {
    RESET
}
