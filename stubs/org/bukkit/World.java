// Stand-in for Paper's World.
package org.bukkit;

public record World(String name) {
    /**
     * Prints instead of showing particles.
     */
    public void spawnParticle(Particle particle, Location at, int count) { System.out.println(count + " " + particle + " at " + at); }
}
