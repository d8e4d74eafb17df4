// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

/**
 * Unlike Bukkit, getFireworkMeta here returns the stored meta itself rather than a copy.
 */
public class Firework extends Entity {
    public FireworkMeta meta = new FireworkMeta();

    public FireworkMeta getFireworkMeta() { return meta; }
    public void setFireworkMeta(FireworkMeta m) { meta = m; }
}
