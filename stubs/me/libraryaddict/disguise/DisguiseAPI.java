// Stand-in for Lib's Disguises' DisguiseAPI.
package me.libraryaddict.disguise;

import java.util.*;

import me.libraryaddict.disguise.disguisetypes.Disguise;

import org.bukkit.entity.Entity;

public final class DisguiseAPI {
    private static final Map<Entity, Disguise> WORN = new HashMap<>();

    /**
     * Only records the pair; Lib's Disguises also shows it to viewers.
     */
    public static void disguiseToAll(Entity entity, Disguise disguise) { WORN.put(entity, disguise); }

    public static void undisguiseToAll(Entity entity) { WORN.remove(entity); }

    public static boolean isDisguised(Entity entity) { return WORN.containsKey(entity); }

    public static Disguise getDisguise(Entity entity) { return WORN.get(entity); }
}
