// Stand-in for Lib's Disguises' PlayerDisguise.
package me.libraryaddict.disguise.disguisetypes;

import org.bukkit.entity.Player;

public class PlayerDisguise extends Disguise {
    /**
     * Ignores player; the library copies its name.
     */
    public PlayerDisguise(Player player) { super(DisguiseType.PLAYER); }

    public void setName(String name) { setCustomName(name); }

    public void setNameVisible(boolean visible) { }
}
