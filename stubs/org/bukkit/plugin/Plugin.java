// Stand-in for the Bukkit API (stubs/): what owns tasks and listeners.
package org.bukkit.plugin;

public interface Plugin {
}
