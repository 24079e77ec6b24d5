// Stand-in for Paper's Location.
package org.bukkit;

public record Location(World getWorld, double x, double y, double z) {
    /**
     * Returns a copy; Paper's add changes this location.
     */
    public Location add(double dx, double dy, double dz) { return new Location(getWorld, x + dx, y + dy, z + dz); }
}
