// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    /**
     * Overwritten by each new Server in this stub, whereas Bukkit's setServer refuses a second
     * server.
     */
    public static Server server;

    public static Server getServer() { return server; }
    public static World getWorld(String name) { return server.getWorld(name); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
}
