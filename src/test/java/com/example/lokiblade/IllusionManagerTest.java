/*
 * Tests IllusionManager on the stub server, with Loki as the player who is disguised. Each test
 * reads Loki's disguise back through DisguiseAPI after createIllusion. The checks cover copying a
 * target's look, replacing an earlier illusion with a notice, expiry at 600 ticks, and falling
 * back to a configured mob when there is no target or it cannot be disguised. The fallback test
 * also checks that disable clears the disguise.
 */
package com.example.lokiblade;

import static org.junit.Assert.*;

import me.libraryaddict.disguise.DisguiseAPI;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.*;
import org.junit.Test;

public class IllusionManagerTest {

    private final LokiBladePlugin plugin = new LokiBladePlugin();
    private String lastMessage;
    /**
     * An anonymous Player keeps the last chat message in lastMessage, so a test can assert on it.
     */
    private final Player loki = new Player("Loki") {
        @Override
        public void sendMessage(String message) { lastMessage = message; }
    };

    {
        // The instance initializer enables the plugin for every test, because JUnit builds a new
        // test object for each test method.
        plugin.onEnable();
    }

    private String illusion(LivingEntity target) {
        // Joins createIllusion's return value with the disguise's toString. A player target Thor,
        // for example, gives "Thor, PLAYER named Thor".
        return plugin.getIllusionManager().createIllusion(loki, target) + ", " + DisguiseAPI.getDisguise(loki);
    }

    @Test
    public void targetLendsItsLookAndReplacesThePreviousIllusion() {
        assertEquals("Thor, PLAYER named Thor", illusion(new Player("Thor")));
        assertEquals("Cave Spider, CAVE_SPIDER named Bob", illusion(new LivingEntity(EntityType.CAVE_SPIDER, Component.text("Bob"))));
        // The second call replaced the Thor illusion, so the manager sent this notice.
        assertEquals("Your previous illusion fades.", lastMessage);
    }

    @Test
    public void illusionEndsAtItsLifetime() {
        illusion(null);
        // After 599 ticks the illusion is one tick short of its end, so Loki must still be
        // disguised.
        Bukkit.getScheduler().advance(599);
        assertTrue(DisguiseAPI.isDisguised(loki));
        Bukkit.getScheduler().advance(1);
        // Both checks must be false: the disguise is gone, and removeIllusion finds nothing to
        // remove.
        assertFalse(DisguiseAPI.isDisguised(loki) || plugin.getIllusionManager().removeIllusion(loki.getUniqueId()));
    }

    @Test
    public void noOrUndisguisableTargetFallsBackToAConfiguredMobUntilDisable() {
        // The regex accepts any of the three fallback mob names followed by an upper-case disguise
        // type.
        assertTrue(illusion(null).matches("(Zombie|Skeleton|Creeper), [A-Z]+"));
        // ARMOR_STAND has no DisguiseType in the stub, so this target takes the fallback path too.
        assertTrue(illusion(new LivingEntity(EntityType.ARMOR_STAND, null)).matches("(Zombie|Skeleton|Creeper), [A-Z]+"));
        plugin.onDisable();
        assertFalse(DisguiseAPI.isDisguised(loki));
    }
}
