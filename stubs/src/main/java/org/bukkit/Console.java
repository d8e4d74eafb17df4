// Stand-in for the server's console: runs the lines of standard input on the stand-in Server.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import org.bukkit.block.Block;

public class Console {
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        Server s = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            String[] w = line.split(" ", 5);
            try {
                // tick advances the scheduler only when asked, unlike a running server, whose
                // ticks pass by themselves, about twenty a second.
                if (w[0].equals("tick")) s.scheduler.tick(Integer.parseInt(w[1]));
                else if (w[0].equals("block")) at(s, w, 1).setType(Material.valueOf(w[4]));
                else if (w[0].equals("sign")) {
                    Block b = at(s, w, 1);
                    b.setType(Material.WALL_SIGN);
                    String[] text = w.length > 4 ? w[4].split("\\|") : new String[0];
                    for (int i = 0; i < text.length; i++) b.getState().setLine(i, text[i]);
                } else if (w[1].equals("money")) s.economy.depositPlayer(s.player(w[0]), Double.parseDouble(w[2]));
                else if (w[1].equals("look")) s.player(w[0]).target = at(s, w, 2);
                else if (w[1].equals("click")) s.click(s.player(w[0]), at(s, w, 2));
                else if (w[1].equals("quit")) s.quit(s.player(w[0]));
                else s.command(s.player(w[0]), line.substring(w[0].length() + 1));
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    static Block at(Server s, String[] w, int i) {
        return s.world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2]));
    }
}
