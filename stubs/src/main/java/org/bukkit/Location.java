// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

/**
 * Has no equals or hashCode, unlike Bukkit, so equal coordinates don't make equal locations.
 */
public class Location {
    public World world;
    public double x, y, z;

    public Location(World w, double x, double y, double z) { world = w; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setX(double v) { x = v; }
    public void setY(double v) { y = v; }
    public void setZ(double v) { z = v; }
    public int getBlockX() { return (int) Math.floor(x); }
    public int getBlockY() { return (int) Math.floor(y); }
    public int getBlockZ() { return (int) Math.floor(z); }
    public Block getBlock() { return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
    public String toString() { return x + " " + y + " " + z; }
}
