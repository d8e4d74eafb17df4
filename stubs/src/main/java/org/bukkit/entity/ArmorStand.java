// Stand-in for the Bukkit API.
package org.bukkit.entity;

public class ArmorStand extends Entity {
    public String customName;

    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    /**
     * Does nothing here, as do the three setters below; Bukkit applies them to the stand.
     */
    public void setVisible(boolean b) {}
    public void setGravity(boolean b) {}
    public void setCanPickupItems(boolean b) {}
    public void setCustomNameVisible(boolean b) {}
}
