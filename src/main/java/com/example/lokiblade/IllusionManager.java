/*
 * Disguises a player for a configured number of ticks as one of three things: the targeted player,
 * the target's own mob type, or a random mob from the configured fallback list. createIllusion
 * first clears any earlier illusion through removeIllusion, then shows the new disguise to all
 * players. It then schedules removeIllusion to run after the lifetime and stores that task id in
 * removalTasks. removeIllusion cancels the stored task and undisguises the owner, so early removal
 * and timed removal share one path, and removeAll visits every owner with a pending task.
 */
package com.example.lokiblade;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import me.libraryaddict.disguise.DisguiseAPI;
import me.libraryaddict.disguise.disguisetypes.Disguise;
import me.libraryaddict.disguise.disguisetypes.DisguiseType;
import me.libraryaddict.disguise.disguisetypes.MobDisguise;
import me.libraryaddict.disguise.disguisetypes.PlayerDisguise;

import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * Disguises a player as a target entity, or as a random fallback mob, for a
 * configured lifetime. The disguise is shown to all players, including the
 * owner via viewSelfDisguise.
 */
public final class IllusionManager {

    private final LokiBladePlugin plugin;
    private final ConfigManager configManager;
    /**
     * Maps an owner's UUID to the scheduler id of their pending removal task. An entry lives from
     * createIllusion until removeIllusion runs for that owner, including when the scheduled task
     * itself fires.
     */
    private final Map<UUID, Integer> removalTasks = new HashMap<>();

    public IllusionManager(LokiBladePlugin plugin, ConfigManager configManager) {
        this.plugin = plugin;
        this.configManager = configManager;
    }

    /**
     * Applies a new disguise. Any previous Loki illusion is replaced first.
     *
     * @return readable disguise name for the success message
     */
    public String createIllusion(Player owner, Entity realTarget) {
        UUID ownerId = owner.getUniqueId();
        // Clearing first also cancels the old timer, which would otherwise undisguise the new
        // illusion before its own lifetime ends.
        if (removeIllusion(ownerId)) {
            configManager.send(owner, "illusion-removed");
        }

        DisguiseResult result = createDisguise(owner, realTarget);
        DisguiseAPI.disguiseToAll(owner, result.disguise());

        configManager.spawnParticle("illusion", owner.getLocation().add(0.0, 1.0, 0.0));
        configManager.playSound(owner, "illusion", owner.getLocation());

        // The delay is in server ticks, so a lifetime of 200 ticks is about 10 seconds at 20 ticks
        // per second. The lambda captures the UUID rather than the Player, so the player is looked
        // up again when the task fires.
        int taskId = Bukkit.getScheduler().runTaskLater(
                plugin,
                () -> removeIllusion(ownerId),
                configManager.illusionLifetimeTicks()
        ).getTaskId();
        removalTasks.put(ownerId, taskId);
        return result.displayName();
    }

    /**
     * Removes any active disguise and scheduled removal task for an owner.
     *
     * @return whether a disguise or removal task existed
     */
    public boolean removeIllusion(UUID ownerId) {
        Player owner = Bukkit.getPlayer(ownerId);
        // This checks for any disguise on the player, not just one made here. An offline owner
        // resolves to null, so only the task is cancelled.
        boolean hasDisguise = owner != null && DisguiseAPI.isDisguised(owner);

        Integer oldTask = removalTasks.remove(ownerId);
        if (oldTask != null) {
            Bukkit.getScheduler().cancelTask(oldTask);
        }

        if (owner != null && hasDisguise) {
            configManager.spawnParticle("illusion", owner.getLocation().add(0.0, 1.0, 0.0));
            DisguiseAPI.undisguiseToAll(owner);
        }
        // An offline owner with a pending task still yields true, because oldTask is non-null.
        return hasDisguise || oldTask != null;
    }

    /**
     * Removes every tracked illusion.
     */
    public void removeAll() {
        // The keys are copied because removeIllusion removes map entries while the loop runs.
        for (UUID ownerId : List.copyOf(removalTasks.keySet())) {
            removeIllusion(ownerId);
        }
    }

    /**
     * Does nothing; disguise visibility is handled by DisguiseAPI.
     */
    public void applyVisibilityForViewer(Player viewer) {
    }

    /**
     * Always false; a disguise creates no separate entity.
     */
    public boolean isIllusion(Entity entity) {
        return false;
    }

    public Player getIllusionOwner(Entity entity) {
        return null;
    }

    /**
     * Checks run in order: a player target gets a player disguise, then a living target with a mob
     * disguise type gets that mob, and anything else, including a null target, gets the fallback.
     */
    private DisguiseResult createDisguise(Player owner, Entity realTarget) {
        if (realTarget instanceof Player playerTarget) {
            PlayerDisguise disguise = new PlayerDisguise(playerTarget);
            disguise.setName(playerTarget.getName());
            disguise.setNameVisible(true);
            disguise.setViewSelfDisguise(true);
            disguise.setHideArmorFromSelf(false);
            disguise.setHideHeldItemFromSelf(false);
            return new DisguiseResult(disguise, playerTarget.getName());
        }

        if (realTarget instanceof LivingEntity livingTarget) {
            // getType can give null for entity types with no disguise type, which is why null is
            // checked before isMob.
            DisguiseType type = DisguiseType.getType(livingTarget.getType());
            if (type != null && type.isMob()) {
                MobDisguise disguise = new MobDisguise(type);
                copyName(livingTarget, disguise);
                disguise.setViewSelfDisguise(true);
                disguise.setHideArmorFromSelf(false);
                disguise.setHideHeldItemFromSelf(false);
                return new DisguiseResult(disguise, readableEntityName(livingTarget.getType()));
            }
        }

        EntityType fallbackType = randomFallbackMobType();
        DisguiseType fallbackDisguiseType = DisguiseType.getType(fallbackType);
        if (fallbackDisguiseType == null || !fallbackDisguiseType.isMob()) {
            // Use a zombie when the configured type cannot be disguised as a mob.
            fallbackDisguiseType = DisguiseType.ZOMBIE;
            fallbackType = EntityType.ZOMBIE;
        }
        MobDisguise disguise = new MobDisguise(fallbackDisguiseType);
        disguise.setViewSelfDisguise(true);
        disguise.setHideArmorFromSelf(false);
        disguise.setHideHeldItemFromSelf(false);
        return new DisguiseResult(disguise, readableEntityName(fallbackType));
    }

    private void copyName(LivingEntity realTarget, MobDisguise disguise) {
        // Without a custom name, the disguise keeps the mob's default name.
        if (realTarget.customName() == null) {
            return;
        }
        String plainName = PlainTextComponentSerializer.plainText().serialize(realTarget.customName());
        // A name that serialises to only whitespace is skipped, so no blank label is shown.
        if (!plainName.isBlank()) {
            disguise.getWatcher().setCustomName(plainName);
            disguise.getWatcher().setCustomNameVisible(realTarget.isCustomNameVisible());
        }
    }

    private EntityType randomFallbackMobType() {
        List<EntityType> choices = configManager.fallbackMobTypes();
        // The index is uniform from 0 to size minus one, and an empty list makes nextInt throw
        // IllegalArgumentException.
        return choices.get(ThreadLocalRandom.current().nextInt(choices.size()));
    }

    private String readableEntityName(EntityType type) {
        // For example, CAVE_SPIDER becomes "cave spider" and then "Cave Spider", because
        // capitalising is on at the start and again after each space.
        String raw = type.name().toLowerCase(Locale.ROOT).replace('_', ' ');
        StringBuilder builder = new StringBuilder(raw.length());
        boolean capitalise = true;
        for (char character : raw.toCharArray()) {
            if (character == ' ') {
                capitalise = true;
                builder.append(character);
            } else {
                builder.append(capitalise ? Character.toUpperCase(character) : character);
                capitalise = false;
            }
        }
        return builder.toString();
    }

    /**
     * Pairs the disguise with the readable name that createIllusion returns for the success
     * message.
     */
    private record DisguiseResult(Disguise disguise, String displayName) {
    }
}
