// Stand-in for the Bukkit API (stubs/): an item and its meta, which is made to fit its type.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    /**
     * Returns the same meta each call; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() {
        if (meta == null) {
            meta = type == Material.COMPASS ? new CompassMeta() : type == Material.POTION ? new PotionMeta() : new ItemMeta();
        }
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() {
        return type + " " + getItemMeta();
    }
}
