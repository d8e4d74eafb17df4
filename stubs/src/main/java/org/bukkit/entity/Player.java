// Stand-in for the Bukkit API: a player keeps the messages it received and the block it looks at.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
    public String name;
    public List<String> messages = new ArrayList<>();
    public Vector velocity = new Vector();
    public Block target;

    public Player(String name, World world) {
        this.name = name;
        this.world = world;
        location = new Location(world, 0, 0, 0);
        target = location.getBlock();
    }

    public String getName() { return name; }
    public Vector getVelocity() { return velocity; }
    public void setVelocity(Vector v) { velocity = v; }
    /**
     * Ignores both arguments and returns target, unlike Bukkit, which traces the line of sight up
     * to distance.
     */
    public Block getTargetBlock(Set<Material> transparent, int distance) { return target; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
