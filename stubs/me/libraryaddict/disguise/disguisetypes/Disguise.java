// Stand-in for Lib's Disguises' Disguise; it draws nothing.
package me.libraryaddict.disguise.disguisetypes;

public abstract class Disguise {
    private final DisguiseType type;
    private String customName;

    protected Disguise(DisguiseType type) { this.type = type; }

    /**
     * Returns itself here; Lib's Disguises returns a separate FlagWatcher.
     */
    public Disguise getWatcher() { return this; }

    public void setCustomName(String name) { customName = name; }

    public void setCustomNameVisible(boolean visible) { }

    public void setViewSelfDisguise(boolean viewSelf) { }

    public void setHideArmorFromSelf(boolean hide) { }

    public void setHideHeldItemFromSelf(boolean hide) { }

    @Override
    public String toString() { return customName == null ? type.name() : type + " named " + customName; }
}
