// Stand-in for Paper's Entity.
package org.bukkit.entity;

public class Entity { }
