// Stand-in for Paper's EntityType.
package org.bukkit.entity;

public enum EntityType { PLAYER, ZOMBIE, SKELETON, CREEPER, CAVE_SPIDER, ARMOR_STAND }
