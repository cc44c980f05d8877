// Stand-in for the Bukkit API (stubs/): a plain class where the real ItemMeta is an interface.
package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

    private String displayName;
    private final Map<Enchantment, Integer> enchants = new LinkedHashMap<>();

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Unlike Bukkit, it ignores the level limits.
        return enchants.put(enchantment, level) == null;
    }

    @Override
    public String toString() {
        return "\"" + displayName + "\"" + (enchants.isEmpty() ? "" : " 附魔" + enchants);
    }
}
