// Stand-in for the Bukkit server: one world, the plug-in loaded through plugin.yml, Vault's economy.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public World world = new World("world");
    public BukkitScheduler scheduler = new BukkitScheduler();
    public ServicesManager services = new ServicesManager();
    public PluginManager plugins = new PluginManager();
    public Economy economy = new Economy();
    public Map<String, Player> players = new HashMap<>();
    public JavaPlugin plugin;
    public Map<String, Map<String, String>> commands;

    public Server(File pluginsFolder) throws Exception {
        Bukkit.server = this;
        services.register(Economy.class, economy);
        Map<String, Object> yml = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, String>>) yml.get("commands");
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
        plugin.server = this;
        plugin.folder = new File(pluginsFolder, (String) yml.get("name"));
        plugin.onEnable();
    }

    public World getWorld(String name) { return world.name.equals(name) ? world : null; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ServicesManager getServicesManager() { return services; }
    public PluginManager getPluginManager() { return plugins; }
    /**
     * Only prints, unlike Bukkit, which sends the text to every online player and returns how many
     * got it.
     */
    public void broadcastMessage(String m) { System.out.println("[broadcast] " + m); }

    public Player player(String name) { return players.computeIfAbsent(name, n -> new Player(n, world)); }

    public void command(Player p, String line) {
        String[] w = line.substring(1).split(" ");
        // Matches only the exact name from plugin.yml, so aliases and other letter case are not
        // found, unlike Bukkit.
        Map<String, String> c = commands.get(w[0]);
        if (c == null) p.sendMessage("Unknown command");
        else if (!plugin.onCommand(p, new Command(), w[0], Arrays.copyOfRange(w, 1, w.length))) p.sendMessage(c.get("usage"));
    }

    public void click(Player p, Block b) throws Exception {
        plugins.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, b));
    }

    public void quit(Player p) throws Exception {
        plugins.callEvent(new PlayerQuitEvent(p));
        players.remove(p.getName());
    }
}
