/*
 * Registers slot machines in the plugin config and starts games on them. createMachine stores a
 * machine's world, block coordinates, cost and prize list under "machines.<name>", but only if a
 * button sits one block below the given spot. getMachine maps a clicked location back to a machine
 * name by checking the block one above it against the stored coordinates. startGame checks the
 * player's balance and whether the machine and the player are free, charges the cost, then hands
 * control to a Game tracked in SlotMachines.games under the player's name.
 */
package mc.sebakagrief.ru.casino777;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

/**
 * игровой автомат
 */
public class SlotMachine{
    /**
     * создает игровой автомат
     * @param name - его наименование
     * @param cost - его стоимость игры на нем
     * @param loc - позиция по которой находится
     * @return возвращает true если удалось создать, false если под позицией нет кнопки
     */
    public static boolean createMachine(String name, int cost, Location loc){

        String world = loc.getWorld().getName();
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        int z = loc.getBlockZ();
        // The given location is the sign, so the button is looked for one block lower; the stored
        // y is the sign's y, not the button's.
        Location btnLoc = new Location(Bukkit.getWorld(world),x,y-1,z);
        Block button = btnLoc.getBlock();

        Bukkit.getServer().broadcastMessage(button.getType().toString());

        if (button.getType().equals(Material.STONE_BUTTON)||button.getType().equals(Material.WOOD_BUTTON)) {
            SlotMachines.getInstance().getConfig().set("machines." + name + ".world", world);
            SlotMachines.getInstance().getConfig().set("machines." + name + ".x", x);
            SlotMachines.getInstance().getConfig().set("machines." + name + ".y", y);
            SlotMachines.getInstance().getConfig().set("machines." + name + ".z", z);
            SlotMachines.getInstance().getConfig().set("machines." + name + ".cost", cost);
            // Prizes are half, equal and double the cost, with integer division: cost 100 gives
            // 50, 100, 200, and cost 5 gives 2, 5, 10.
            List<Integer> gifts = Arrays.asList(cost/2,cost,cost*2);
            SlotMachines.getInstance().getConfig().set("machines." + name + ".win", gifts);

            SlotMachines.getInstance().saveConfig();
            return true;
        }
        return false;
    }

    public static String getMachine(Location loc){
        String world = loc.getWorld().getName();
        int x = loc.getBlockX();
        int y = loc.getBlockY();
        int z = loc.getBlockZ();
        // The given location is taken as the button, so the sign is one block above it, which
        // matches the y that createMachine stored.
        Location signLoc = new Location(Bukkit.getWorld(world),x,y+1,z);

        int signX = signLoc.getBlockX();
        int signY = signLoc.getBlockY();
        int signZ = signLoc.getBlockZ();
        ConfigurationSection cs = SlotMachines.getInstance().getConfig().getConfigurationSection("machines");
        for (String name: cs.getKeys(false))   {
            if ( cs.getInt(name+".x")==signX && cs.getInt(name+".y")==signY && cs.getInt(name+".z")==signZ&&cs.getString(name+".world").equals(world) ){
                return name;
            }
        }
        // Returns null when no machine matches, so callers must check it.
        return null;
    }

    public static boolean machineBusy(String machine){
        // A machine is busy if any running game uses it; the check walks all games.
        for (Game game: SlotMachines.games.values()){
            if (game.getMachine().equals(machine)){
                return true;
            }
        }
        return false;
    }

    public static void startGame(String machine, Player player){
        ConfigurationSection cs = SlotMachines.getInstance().getConfig().getConfigurationSection("machines."+machine);

        int cost = cs.getInt("cost");
        // Balance is checked first, so a player without enough money gets noMoney even when the
        // machine is busy.
        if (cost > Econom.getBalance(player)){
            player.sendMessage(Lang.get("noMoney"));
            return;
        }
        if (machineBusy(machine)){
            player.sendMessage(Lang.get("machineBusy"));
            return;
        }
        if (SlotMachines.games.containsKey(player.getName())){
            player.sendMessage(Lang.get("playerBusy"));
            return;
        }
        Game game = new Game(machine, player);
        // Money is taken only after all checks pass, and the game is put into games before start
        // so machineBusy sees it at once; Game removes the entry when it ends.
        Econom.withdraw(player, cost);
        player.sendMessage(Lang.get("pay").replaceAll("%money", Integer.toString(cost)));
        SlotMachines.games.put(player.getName(),game);
        game.start();
    }
}
