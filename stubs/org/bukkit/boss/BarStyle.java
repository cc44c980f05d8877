// Stand-in for the Bukkit API (stubs/): the bar style the plugin uses.
package org.bukkit.boss;

public enum BarStyle {
    SOLID
}
