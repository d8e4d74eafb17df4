package mc.sebakagrief.ru.casino777;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * плагин игровых автоматов
 */
public class SlotMachines extends JavaPlugin implements Listener {
    static Economy economy;                            // экономика Vault
    static Map<String, Game> games = new HashMap<>();  // идущие игры по имени игрока
    private static SlotMachines instance;

    /**
     * получает плагин
     *
     * @return возвращает запущенный плагин
     */
    public static SlotMachines getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        economy = getServer().getServicesManager().load(Economy.class);
        getServer().getPluginManager().registerEvents(this, this);
    }

    /**
     * команда /casino create <имя> <стоимость>: автомат из таблички на которую смотрит игрок
     *
     * @return возвращает false если команда неверна, тогда сервер покажет ее использование
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player) || args.length != 3 || !args[0].equals("create")) return false;
        int cost;
        try {
            cost = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            return false;
        }
        Player player = (Player) sender;
        boolean created = SlotMachine.createMachine(args[1], cost, player.getTargetBlock((Set<Material>) null, 5).getLocation());
        player.sendMessage(Lang.get(created ? "created" : "noButton"));
        return true;
    }

    /**
     * нажатие на кнопку автомата начинает игру
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        String machine = SlotMachine.getMachine(event.getClickedBlock().getLocation());
        if (machine != null) SlotMachine.startGame(machine, event.getPlayer());
    }

    /**
     * игрок вышел: его игра прерывается
     */
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Game game = games.get(event.getPlayer().getName());
        if (game != null) game.abortGame();
    }
}
