// Stand-in for the Bukkit API (stubs/): a namespace:key name.
package org.bukkit;

public final class NamespacedKey {

    private final String namespace;
    private final String key;

    /**
     * Unlike Bukkit, neither part is checked for allowed characters.
     */
    public NamespacedKey(String namespace, String key) {
        this.namespace = namespace;
        this.key = key;
    }

    public static NamespacedKey minecraft(String key) {
        return new NamespacedKey("minecraft", key);
    }

    @Override
    public String toString() {
        return namespace + ":" + key;
    }
}
