package mc.sebakagrief.ru.casino777;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Sign;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.util.Vector;

/**
 * игра
 */
public class Game {
    /**
     * наименование игрового автомата
     */
    private String machine;

    /**
     * игрок
     */
    private Player player;

    private int taskId = 0;                   // номер задачи планировщика
    private String[] text = null;             // текст на табличке автомата
    private Sign sign = null;                 // табличка автомата на которой выводятся результаты игры
    private ArmorStand as = null;             // подставка для голограммы игры на которой крутятся числа
    public List<Integer> gifts = null;        // числа обозначающие денежные выигрыши
    /**
     * конструктор игры
     *
     * @param machine - автомат в котором начать игру
     * @param player - игрок который хочет играть
     */
    public Game(String machine, Player player) {
        setMachine(machine);
        setPlayer(player);
        ConfigurationSection cs = SlotMachines.getInstance().getConfig().getConfigurationSection("machines." + machine);
        gifts = cs.getIntegerList("win");
    }

    /**
     * получает автомат
     *
     * @return возвращает наименование игрового автомата
     */
    public String getMachine() {
        return machine;
    }

    /**
     * устанавливает на каком автомате сейчас идет игра
     *
     * @param machine - автомат.
     */
    public void setMachine(String machine) {
        this.machine = machine;
    }

    /**
     * получает игрока который сейчас играет в автомате
     *
     * @return возвращает игрока
     */
    public Player getPlayer() {
        return player;
    }

    /**
     * устанавливает игрока который начал игру в автомате
     *
     * @param player - игрок
     */
    public void setPlayer(Player player) {
        this.player = player;
    }


    /**
     * прерывает игру
     */
    void abortGame() {
        if (as != null) as.remove();
        if (sign != null) {
            // Puts back the lines saved at start; if fewer than four were saved, the remaining
            // lines are blanked.
            int ln = 0;
            for (String str : text) {
                sign.setLine(ln, str);
                ln++;
            }
            for (int ind = ln; ind < 4; ind++) {
                sign.setLine(ind, "");
            }
            sign.update();
        }
        // Games are keyed by player name, so this frees both the player and the machine for a new
        // game.
        SlotMachines.games.remove(player.getName());
        Bukkit.getScheduler().cancelTask(taskId);
    }

    /**
     * завершает игру вернув надпись на табличке автомата
     * спрятав голограмму с цифрами игры и убрав игрока из игроков
     * методом планировщика через 3 секунды
     */
    void abortGameSchedule() {
        // Stops the spinning task first so no further number changes or payouts happen during the
        // 60-tick wait (3 seconds at 20 ticks per second).
        Bukkit.getScheduler().cancelTask(taskId);
        Bukkit.getScheduler().scheduleSyncDelayedTask(SlotMachines.getInstance(), new Runnable() {
            @Override
            public void run() {
                if (as != null) as.remove();
                if (sign != null) {
                    int ln = 0;
                    for (String str : text) {
                        sign.setLine(ln, str);
                        ln++;
                    }
                    for (int ind = ln; ind < 4; ind++) {
                        sign.setLine(ind, "");
                    }
                    sign.update();
                }
                // The player stays in games until this runs, so the machine counts as busy and the
                // player cannot start again during the wait.
                SlotMachines.games.remove(player.getName());
            }
        }, 60L);
    }

    /**
     * начинает игру
     */
    void start() {
        startProcess();
        player.sendMessage(Lang.get("gameStart"));
    }

    /**
     * процесс игры
     */
    void startProcess() {
        ConfigurationSection cs = SlotMachines.getInstance().getConfig().getConfigurationSection("machines." + machine);
        // получаем положения кнопки
        final Location button = new Location(player.getWorld(), cs.getInt("x"), cs.getInt("y"), cs.getInt("z"));
        // получаем табличку на нашем игровом автомате
        final Location signLoc = new Location(player.getWorld(), cs.getInt("x"), cs.getInt("y"), cs.getInt("z"));
        // точка на 2 блока ниже таблички (тот же объект что и button)
        final Location redstone = button;
        // button, redstone and arm are one Location, so these shifts accumulate: a sign at y=64,
        // x=10 leaves the stand at y=62, x=10.5, the block centre.
        redstone.setY(redstone.getY() - 2);
        // смещаем в центр блока для подставки с цифрами (тот же объект что и redstone)
        final Location arm = redstone;
        arm.setX(arm.getX() + 0.5);
        arm.setZ(arm.getZ() + 0.5);
        // сохраняем текст на табличке
        sign = (Sign) signLoc.getBlock().getState();

        sign.update();
        // Cloned so the saved text is a separate array from the one the sign state hands out.
        text = sign.getLines().clone();

        as = player.getWorld().spawn(arm, ArmorStand.class);
        as.setVisible(false);
        as.setGravity(false);
        as.setCanPickupItems(false);
        as.setCustomName("§a0");
        as.setCustomNameVisible(true);
        // taskId is kept for cancelTask; the first run comes after 5 ticks, then one run every tick.
        taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(SlotMachines.getInstance(), new Runnable() {
            int step;
            int value = 10;
            @Override
            public void run() {
                // очередная смена числа когда счетчик шагов дошел до value
                if (step == value) {
                    // value drops by one at each change and step counts idle ticks between
                    // changes; the game ends once value is 0 or below.
                    value--;
                    step = 0;
                    Random rand = new Random();
                    int gift = gifts.get(rand.nextInt(gifts.size()));

                    Vector vec = player.getVelocity();
                    // Each number change lifts the player a little.
                    vec.setY(vec.getY() + 0.4);
                    as.setCustomName("§a§l" + Integer.toString(gift));
                    player.setVelocity(vec);
                    sign.setLine(0, "§a==========");
                    String pos = "";
                    // Java's % gives a negative result for negative value, so none of these match
                    // then and pos stays empty.
                    if (value % 3 == 0) pos = ".";
                    if (value % 3 == 1) pos = "..";
                    if (value % 3 == 2) pos = "...";
                    sign.setLine(1, "§cИдет игра" + pos);
                    sign.setLine(2, "§6" + Integer.toString(gift));
                    sign.setLine(3, "§a==========");
                    sign.update();
                    player.getWorld().playSound(button, Sound.DRINK, 1, 0.5f);
                    redstone.getWorld().playEffect(redstone, Effect.STEP_SOUND, Material.REDSTONE_WIRE);
                    // игра окончена, выдаем выигрыш
                    if (value <= 0) {
                        sign = (Sign) signLoc.getBlock().getState();
                        sign.setLine(1, "§aВы выиграли");
                        sign.setLine(2, "§6§l" + Integer.toString(gift));
                        sign.update();
                        Firework fw = (Firework) player.getWorld().spawnEntity(player.getLocation(), EntityType.FIREWORK);
                        FireworkMeta fwm = fw.getFireworkMeta();
                        Random r = new Random();
                        FireworkEffect.Type type = FireworkEffect.Type.BALL;
                        // ran 0 keeps red; 1 to 9 pick the other colours, each of the ten equally
                        // likely.
                        int ran = r.nextInt(10);
                        Color c1 = Color.RED;
                        if (ran == 1) c1 = Color.GREEN;
                        if (ran == 2) c1 = Color.BLUE;
                        if (ran == 3) c1 = Color.LIME;
                        if (ran == 4) c1 = Color.AQUA;
                        if (ran == 5) c1 = Color.ORANGE;
                        if (ran == 6) c1 = Color.OLIVE;
                        if (ran == 7) c1 = Color.YELLOW;
                        if (ran == 8) c1 = Color.NAVY;
                        if (ran == 9) c1 = Color.PURPLE;
                        Color c2 = Color.GREEN;

                        FireworkEffect effect = FireworkEffect.builder().flicker(r.nextBoolean()).withColor(c1).withFade(c2).with(type).trail(r.nextBoolean()).build();
                        fwm.addEffect(effect);
                        // Power 0 gives the shortest flight.
                        fwm.setPower(0);
                        fw.setFireworkMeta(fwm);
                        // The player rides the firework.
                        fw.setPassenger(player);
                        giveGift(gift);
                    }
                } else
                    step++;
            }
        }, 5L, 1L);
    }

    /**
     * действие которое выполняется с игроком
     * при условии если он выиграл
     *
     * @param money - сколько денег он выиграл
     */
    void giveGift(int money) {
        // Turns the green name gold: "§a§l20" becomes "§6§l20".
        as.setCustomName(as.getCustomName().replace("§a", "§6"));
        Econom.deposit(player, money);
        // replaceAll treats "%money" as a regex; it has no special characters, and digits with an
        // optional minus are safe as a replacement.
        player.sendMessage(Lang.get("win").replaceAll("%money", Integer.toString(money)));
        abortGameSchedule();
    }

}
