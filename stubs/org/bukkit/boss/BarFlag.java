// Stand-in for the Bukkit API (stubs/): the plugin sets no bar flags.
package org.bukkit.boss;

public enum BarFlag {
}
