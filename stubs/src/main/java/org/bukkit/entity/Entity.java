// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    public Location location;
    public World world;

    public Location getLocation() { return location; }
    public World getWorld() { return world; }
    /**
     * Does nothing here, unlike Bukkit, which mounts the passenger.
     */
    public void setPassenger(Entity passenger) {}

    public void remove() {
        if (world.entities.remove(this)) System.out.println("removed " + getClass().getSimpleName() + " at " + location);
    }
}
