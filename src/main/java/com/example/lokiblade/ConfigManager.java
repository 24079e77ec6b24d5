/*
 * Reads settings from the plugin's config and turns them into chat messages, particle bursts,
 * sounds, an illusion lifetime in ticks and a list of fallback mob types. Every method calls
 * plugin.getConfig() again on each use, so this class caches no values of its own.
 */
package com.example.lokiblade;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public final class ConfigManager {

    private final LokiBladePlugin plugin;

    public ConfigManager(LokiBladePlugin plugin) {
        this.plugin = plugin;
    }

    public void send(Player player, String key) {
        // The key is prefixed with "messages.", so send(player, "fade") would read the path
        // messages.fade.
        player.sendMessage(plugin.getConfig().getString("messages." + key));
    }

    public void spawnParticle(String effect, Location location) {
        // Particle.valueOf throws IllegalArgumentException if the configured name is not a
        // Particle constant. It throws NullPointerException if the path holds no value. Each call
        // spawns a burst of 30 particles.
        location.getWorld().spawnParticle(Particle.valueOf(plugin.getConfig().getString(effect + ".particle")), location, 30);
    }

    public void playSound(Player player, String effect, Location location) {
        // Volume and pitch are both fixed at 1. Only the sound name comes from the config.
        player.playSound(location, plugin.getConfig().getString(effect + ".sound"), 1, 1);
    }

    public long illusionLifetimeTicks() {
        return plugin.getConfig().getLong("illusion.lifetime-ticks");
    }

    public List<EntityType> fallbackMobTypes() {
        // A listed name that is not an EntityType constant makes valueOf throw. The list returned
        // by Stream.toList cannot be modified.
        return plugin.getConfig().getStringList("illusion.fallback-mobs").stream().map(EntityType::valueOf).toList();
    }
}
