/*
 * This is the plugin entry point. onEnable builds one IllusionManager over a ConfigManager, and
 * onDisable tells that manager to remove every illusion.
 */
package com.example.lokiblade;

import org.bukkit.plugin.java.JavaPlugin;

public final class LokiBladePlugin extends JavaPlugin {

    private IllusionManager illusionManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        illusionManager = new IllusionManager(this, new ConfigManager(this));
    }

    @Override
    public void onDisable() {
        // This assumes onEnable ran first; otherwise illusionManager is still null.
        illusionManager.removeAll();
    }

    public IllusionManager getIllusionManager() {
        return illusionManager;
    }
}
