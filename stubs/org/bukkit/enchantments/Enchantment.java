// Stand-in for the Bukkit API (stubs/): the enchantments the plugin looks up by key.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.NamespacedKey;

public class Enchantment {

    private static final Map<String, Enchantment> BY_KEY = new HashMap<>();

    static {
        // Only these two keys resolve here; other vanilla enchantments give null, unlike Bukkit.
        for (String name : new String[] {"sharpness", "unbreaking"}) {
            Enchantment enchantment = new Enchantment(NamespacedKey.minecraft(name));
            BY_KEY.put(enchantment.toString(), enchantment);
        }
    }

    private final NamespacedKey key;

    private Enchantment(NamespacedKey key) {
        this.key = key;
    }

    public static Enchantment getByKey(NamespacedKey key) {
        return key == null ? null : BY_KEY.get(key.toString());
    }

    @Override
    public String toString() {
        return key.toString();
    }
}
