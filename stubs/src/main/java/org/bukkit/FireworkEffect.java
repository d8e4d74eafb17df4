// Stand-in for the Bukkit API; the effect is its own builder.
package org.bukkit;

public class FireworkEffect {
    public enum Type { BALL }

    public static FireworkEffect builder() { return new FireworkEffect(); }
    public FireworkEffect flicker(boolean b) { return this; }
    public FireworkEffect withColor(Color c) { return this; }
    public FireworkEffect withFade(Color c) { return this; }
    public FireworkEffect with(Type t) { return this; }
    public FireworkEffect trail(boolean b) { return this; }
    public FireworkEffect build() { return this; }
}
