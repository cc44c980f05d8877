// Stand-in for the Bukkit API (stubs/): the item types the plugin hands out.
package org.bukkit;

public enum Material {
    NETHERITE_SWORD,
    COMPASS,
    POTION
}
