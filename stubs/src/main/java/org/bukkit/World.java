// Stand-in for the Bukkit API: blocks by x, y, z (AIR until set) and the entities spawned.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public class World {
    public String name;
    public Map<String, Block> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();

    public World(String name) { this.name = name; }

    public String getName() { return name; }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(x + " " + y + " " + z, k -> new Block(new Location(this, x, y, z)));
    }

    public <T extends Entity> T spawn(Location l, Class<T> c) {
        try {
            T e = c.newInstance();
            e.location = l;
            e.world = this;
            entities.add(e);
            System.out.println("spawned " + c.getSimpleName() + " at " + l);
            return e;
        } catch (ReflectiveOperationException x) {
            throw new RuntimeException(x);
        }
    }

    public Entity spawnEntity(Location l, EntityType t) { return spawn(l, t.type); }
    /**
     * Plays nothing here, unlike Bukkit, which sends the sound to nearby players; playEffect below
     * is likewise empty.
     */
    public void playSound(Location l, Sound s, float volume, float pitch) {}
    public void playEffect(Location l, Effect e, Object data) {}
}
