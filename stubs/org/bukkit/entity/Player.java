// Stand-in for the Bukkit API (stubs/): a plain class where the real Player is an interface. What is
// sent to the player (message, title, sound) is printed behind the player's name.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, OfflinePlayer {

    private final String name;
    private final boolean op;
    private Location location;
    private GameMode gameMode = GameMode.SURVIVAL;
    private String playerListName;
    private String displayName;
    private boolean customNameVisible;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public Player(String name, boolean op, Location location) {
        this.name = name;
        this.op = op;
        this.location = location;
        this.playerListName = name;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /** 插件的权限默认只给 op（plugin.yml 中 default: op） */
    public boolean hasPermission(String permission) {
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        Bukkit.getServer().print("[" + name + "] 标题: " + title + " | " + subtitle);
    }

    public void playSound(Location location, String sound, float volume, float pitch) {
        Bukkit.getServer().print("[" + name + "] 音效: " + sound);
    }

    public Location getLocation() {
        return location;
    }

    /**
     * This always succeeds at once, whereas Bukkit's teleport can be cancelled by an event and
     * then returns false.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String name) {
        // A null name is stored as null here, whereas Bukkit resets the list name to the player's
        // name.
        this.playerListName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean flag) {
        this.customNameVisible = flag;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }
}
