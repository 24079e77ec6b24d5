// Stand-in for the server: runs LokiBlade on Loki and the clock.
import com.example.lokiblade.LokiBladePlugin;

import me.libraryaddict.disguise.DisguiseAPI;

import net.kyori.adventure.text.Component;

import org.bukkit.Bukkit;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public final class ExampleServer {
    public static void main(String[] args) {
        LokiBladePlugin plugin = new LokiBladePlugin();
        plugin.onEnable();
        Player loki = new Player("Loki");
        for (String arg : args) {
            // Args: none, player:Name, or a mob type with an optional :name.
            String[] part = arg.split(":", 2);
            LivingEntity target = arg.equals("none") ? null : part[0].equals("player") ? new Player(part[1])
                    : new LivingEntity(EntityType.valueOf(part[0].toUpperCase()), part.length > 1 ? Component.text(part[1]) : null);
            System.out.println(arg + " -> " + plugin.getIllusionManager().createIllusion(loki, target) + ", " + DisguiseAPI.getDisguise(loki));
        }
        Bukkit.getScheduler().advance(plugin.getConfig().getLong("illusion.lifetime-ticks"));
        System.out.println("Disguised at the lifetime: " + DisguiseAPI.isDisguised(loki));
        plugin.onDisable();
    }
}
