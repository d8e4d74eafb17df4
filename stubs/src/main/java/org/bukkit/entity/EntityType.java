// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
    FIREWORK(Firework.class);

    public final Class<? extends Entity> type;

    EntityType(Class<? extends Entity> type) { this.type = type; }
}
