// Stand-in for the Bukkit API.
package org.bukkit;

public enum Color { RED, GREEN, BLUE, LIME, AQUA, ORANGE, OLIVE, YELLOW, NAVY, PURPLE }
