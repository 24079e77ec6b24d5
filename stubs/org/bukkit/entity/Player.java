// Stand-in for Paper's Player: online once made.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Player extends LivingEntity {
    private final String name;

    public Player(String name) {
        super(EntityType.PLAYER, null);
        this.name = name;
        Bukkit.ONLINE.put(getUniqueId(), this);
    }

    public String getName() { return name; }

    /**
     * Prints to the console instead of the player's chat.
     */
    public void sendMessage(String message) { System.out.println(name + " reads: " + message); }

    public void playSound(Location at, String sound, float volume, float pitch) { System.out.println(name + " hears " + sound); }
}
