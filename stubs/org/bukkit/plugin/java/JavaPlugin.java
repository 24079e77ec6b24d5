// Stand-in for Paper's JavaPlugin, its config the bundled config.yml.
package org.bukkit.plugin.java;

import java.util.*;

import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Config config = new Config(new Yaml().load(getClass().getResourceAsStream("/config.yml")));

    public void onEnable() { }

    public void onDisable() { }

    /**
     * Does nothing here; Paper copies config.yml to the data folder if absent.
     */
    public void saveDefaultConfig() { }

    public Config getConfig() { return config; }

    public record Config(Object root) {
        private Object get(String path) {
            Object value = root;
            for (String key : path.split("\\.")) value = ((Map<?, ?>) value).get(key);
            return value;
        }

        public String getString(String path) { return (String) get(path); }

        public long getLong(String path) { return ((Number) get(path)).longValue(); }

        public List<String> getStringList(String path) { return (List<String>) get(path); }
    }
}
