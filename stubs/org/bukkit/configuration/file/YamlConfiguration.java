// Stand-in for the Bukkit API (stubs/): FileConfiguration read and written as YAML by snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    @Override
    public String saveToString() {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return new Yaml(options).dump(root);
    }

    @Override
    public void loadFromString(String contents) {
        // Malformed YAML throws out of loadConfiguration here, where Bukkit logs it and returns
        // the config.
        Map<String, Object> loaded = new Yaml().load(contents);
        root = loaded != null ? loaded : new LinkedHashMap<>();
    }

    /** 文件不存在或读不了时得到空配置，与真实服务器相同 */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (IOException e) {
            System.err.println("无法读取 " + file + ": " + e);
        }
        return config;
    }
}
