// Stand-in for the Bukkit API (stubs/): the bar colours the plugin uses.
package org.bukkit.boss;

public enum BarColor {
    GREEN,
    BLUE,
    RED
}
