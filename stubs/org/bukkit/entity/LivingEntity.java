// Stand-in for Paper's LivingEntity, at the world's spawn.
package org.bukkit.entity;

import java.util.UUID;

import net.kyori.adventure.text.Component;

import org.bukkit.Location;
import org.bukkit.World;

public class LivingEntity extends Entity {
    private final UUID uniqueId = UUID.randomUUID();
    private final EntityType type;
    private final Component customName;

    public LivingEntity(EntityType type, Component customName) { this.type = type; this.customName = customName; }

    public UUID getUniqueId() { return uniqueId; }

    public EntityType getType() { return type; }

    public Location getLocation() { return new Location(new World("world"), 0, 64, 0); }

    public Component customName() { return customName; }

    /**
     * Derived from having a name; in Paper this is a separate flag.
     */
    public boolean isCustomNameVisible() { return customName != null; }
}
