// Stand-in for Lib's Disguises' DisguiseType.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.entity.EntityType;

public enum DisguiseType {
    /**
     * Only five types here; the library has more.
     */
    PLAYER, ZOMBIE, SKELETON, CREEPER, CAVE_SPIDER;

    public static DisguiseType getType(EntityType type) {
        try { return valueOf(type.name()); } catch (IllegalArgumentException noSuchDisguise) { return null; }
    }

    public boolean isMob() { return this != PLAYER; }
}
