// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, STONE_BUTTON, WOOD_BUTTON, REDSTONE_WIRE, WALL_SIGN }
