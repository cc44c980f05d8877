package com.example.amongushideandseek;

import com.example.amongushideandseek.commands.AHideCommand;
import com.example.amongushideandseek.game.GameManager;
import com.example.amongushideandseek.listeners.GameListener;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class AmongUsHideAndSeek extends JavaPlugin {

    private FileConfiguration languageConfig;
    private GameManager gameManager;

    @Override
    public void onEnable() {
        // config.yml is written first because loadLanguageConfig reads the language from it, and
        // the manager and command are only built after both files are loaded.
        saveDefaultConfig();
        loadLanguageConfig();
        gameManager = new GameManager(this);
        // getCommand gives null when plugin.yml declares no ahide command, so enabling then fails
        // here.
        getCommand("ahide").setExecutor(new AHideCommand(this, gameManager));
        getServer().getPluginManager().registerEvents(new GameListener(gameManager), this);
        getLogger().info("躲猫猫插件已启用");
    }

    /**
     * Loads lang/<language>.yml from the data folder, copying the jar's file there first when it is
     * missing; the language is read from config.yml. A language the jar lacks needs its own file.
     */
    public void loadLanguageConfig() {
        String path = "lang/" + getConfig().getString("language", "zh_CN") + ".yml";
        File file = new File(getDataFolder(), path);
        // With neither a data-folder file nor a jar copy, the loaded config is empty and every
        // message shows as its key.
        if (!file.exists() && getResource(path) != null) {
            saveResource(path, false);
        }
        languageConfig = YamlConfiguration.loadConfiguration(file);
    }

    /**
     * A key missing from the language file is shown as the key itself.
     */
    public String getMessage(String path) {
        return languageConfig.getString(path, path);
    }

    public String getMessage(String path, String placeholder, Object value) {
        // Every "{placeholder}" is replaced. For example ("set", "time", 20) on "{time} 秒" gives
        // "20 秒"; a null value prints as "null".
        return getMessage(path).replace("{" + placeholder + "}", String.valueOf(value));
    }
}
