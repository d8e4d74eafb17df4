// Stand-in for the Bukkit API.
package org.bukkit.util;

public class Vector {
    public double y;

    public double getY() { return y; }
    public void setY(double v) { y = v; }
}
