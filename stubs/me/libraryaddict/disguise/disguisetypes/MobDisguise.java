// Stand-in for Lib's Disguises' MobDisguise.
package me.libraryaddict.disguise.disguisetypes;

public class MobDisguise extends Disguise {
    public MobDisguise(DisguiseType type) { super(type); }
}
