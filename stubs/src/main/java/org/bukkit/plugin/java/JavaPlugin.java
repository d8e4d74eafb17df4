// Stand-in for the Bukkit API: config.yml in the plug-in's data folder, read and written with snakeyaml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Server server;
    public File folder;
    public ConfigurationSection config;

    public Server getServer() { return server; }
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    File file() { return new File(folder, "config.yml"); }

    public ConfigurationSection getConfig() {
        if (config == null) try {
            // Reads only the file, without the jar's config.yml that Bukkit sets as defaults, so a
            // key missing from the file gives null.
            config = new ConfigurationSection(file().exists() ? new Yaml().load(new String(Files.readAllBytes(file().toPath()), "UTF-8")) : new LinkedHashMap<>());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return config;
    }

    public void saveConfig() {
        try {
            Files.write(file().toPath(), new Yaml().dump(getConfig().map).getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!file().exists()) try {
            folder.mkdirs();
            Files.copy(getClass().getResourceAsStream("/config.yml"), file().toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
