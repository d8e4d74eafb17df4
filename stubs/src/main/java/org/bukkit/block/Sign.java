// Stand-in for the Bukkit API: update prints the sign's lines.
package org.bukkit.block;

public class Sign {
    public String at;
    public String[] lines = {"", "", "", ""};

    public Sign(String at) { this.at = at; }

    public String[] getLines() { return lines; }
    public void setLine(int i, String line) { lines[i] = line; }
    public void update() { System.out.println("sign at " + at + ": " + String.join(" | ", lines)); }
}
