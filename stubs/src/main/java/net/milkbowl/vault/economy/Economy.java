// Stand-in for Vault's economy: balances by player name; a change prints the new balance.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import org.bukkit.entity.Player;

public class Economy {
    public Map<String, Double> balances = new HashMap<>();

    public double getBalance(Player p) { return balances.getOrDefault(p.getName(), 0.0); }
    public void depositPlayer(Player p, double amount) { set(p, getBalance(p) + amount); }
    public void withdrawPlayer(Player p, double amount) { set(p, getBalance(p) - amount); }

    void set(Player p, double balance) {
        balances.put(p.getName(), balance);
        System.out.println("balance of " + p.getName() + ": " + balance);
    }
}
