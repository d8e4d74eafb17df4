// Stand-in for the Bukkit API: a sign type holds a Sign.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;

public class Block {
    public Location location;
    public Material type = Material.AIR;
    public Sign sign;

    public Block(Location l) { location = l; }

    public Material getType() { return type; }
    public Location getLocation() { return location; }
    public Sign getState() { return sign; }

    public void setType(Material m) {
        type = m;
        sign = m == Material.WALL_SIGN ? new Sign(location.toString()) : null;
    }
}
