// Stand-in for the Bukkit API (stubs/): the effect types the plugin uses.
package org.bukkit.potion;

public class PotionEffectType {

    public static final PotionEffectType SPEED = new PotionEffectType("SPEED");
    public static final PotionEffectType BLINDNESS = new PotionEffectType("BLINDNESS");
    public static final PotionEffectType GLOWING = new PotionEffectType("GLOWING");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
