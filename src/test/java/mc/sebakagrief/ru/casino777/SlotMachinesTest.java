/*
 * Runs the slot-machine plug-in on an in-memory server. Each test builds a new Server over a
 * temporary folder, which enables the plug-in there. The test then places signs and buttons, sends
 * commands and clicks, and advances scheduler ticks by hand. The helpers put a machine's sign at y
 * 65 and its button at y 64 of the same x. games is static, so it is emptied after every test.
 */
package mc.sebakagrief.ru.casino777;

import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Sign;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

/**
 * автоматы через подставной сервер: команды, нажатия и тики
 */
public class SlotMachinesTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    Server server;
    Player admin;
    Player bob;

    @Before
    public void start() throws Exception {
        // A new server reassigns Bukkit.server and creates a new plug-in, so getInstance and the
        // config point at this test's folder.
        server = new Server(dir.getRoot());
        admin = server.player("admin");
        bob = server.player("bob");
    }

    @After
    public void stop() {
        SlotMachines.games.clear();
    }

    /**
     * табличка "777" в x 65 0 (кнопка под ней, если button), админ смотрит на нее и создает автомат
     */
    Sign machine(String name, int cost, int x, boolean button) {
        // With button false the block under the sign stays air, which createRefused expects to end
        // in noButton.
        if (button) server.world.getBlockAt(x, 64, 0).setType(Material.STONE_BUTTON);
        // The stub's getTargetBlock returns this field, so the command takes this block as the
        // sign.
        admin.target = server.world.getBlockAt(x, 65, 0);
        admin.target.setType(Material.WALL_SIGN);
        Sign sign = admin.target.getState();
        sign.setLine(0, "777");
        server.command(admin, "/casino create " + name + " " + cost);
        return sign;
    }

    Player pay(String name, int money) {
        Player player = server.player(name);
        server.economy.depositPlayer(player, money);
        return player;
    }

    void click(Player player, int x) throws Exception {
        server.click(player, server.world.getBlockAt(x, 64, 0));
    }

    int balance(Player player) {
        return (int) server.economy.getBalance(player);
    }

    static String last(Player player) {
        return player.messages.get(player.messages.size() - 1);
    }

    /**
     * табличка вернула свой текст, подставки нет, автомат и игрок свободны
     */
    void assertFree(Sign sign) {
        assertEquals("777|||", String.join("|", sign.getLines()));
        assertTrue(server.world.entities.stream().noneMatch(e -> e instanceof ArmorStand));
        assertTrue(SlotMachines.games.isEmpty());
    }

    @Test
    public void createStoresMachineOnDisk() throws Exception {
        machine("lucky", 10, 0, true);
        assertEquals(Lang.get("created"), last(admin));
        Map<?, ?> config = new Yaml().load(new FileInputStream(dir.getRoot() + "/casino777/config.yml"));
        // The coordinates are the sign's; the win list expected here, 5, 10 and 20, is half, once
        // and twice the cost of 10.
        assertEquals("{lucky={world=world, x=0, y=65, z=0, cost=10, win=[5, 10, 20]}}", config.get("machines").toString());
    }

    @Test
    public void createRefused() {
        machine("lucky", 10, 0, false);
        assertEquals(Lang.get("noButton"), last(admin));
        assertNull(SlotMachines.getInstance().getConfig().getConfigurationSection("machines.lucky"));
        // ten fails parseInt, so onCommand returns false and the server answers with the usage
        // from plugin.yml.
        server.command(admin, "/casino create lucky ten");
        assertEquals("/casino create <имя> <стоимость>", last(admin));
    }

    /**
     * игра сразу после создания автомата, пока список выигрышей не перечитан с диска
     */
    @Test
    public void playPaysWinAndRestoresSign() throws Exception {
        Sign sign = machine("lucky", 10, 0, true);
        pay("bob", 100);
        click(bob, 0);
        // The cost is taken at the click: 100 - 10 = 90.
        assertEquals(90, balance(bob));
        // Through tick 68 nothing is paid and the sign's second line shows a game in progress; the
        // payout comes on tick 69.
        server.scheduler.tick(68);
        assertEquals(90, balance(bob));
        assertEquals("§cИдет игра..", sign.getLines()[1]);
        server.scheduler.tick(1);
        int win = balance(bob) - 90;
        assertTrue(Arrays.asList(5, 10, 20).contains(win));
        assertEquals(Lang.get("win").replace("%money", "" + win), last(bob));
        String shown = "§a==========|§aВы выиграли|§6§l" + win + "|§a==========";
        assertEquals(shown, String.join("|", sign.getLines()));
        // The result stays on the sign for 60 ticks after the payout, and the sign is freed on the
        // 60th.
        server.scheduler.tick(59);
        assertEquals(shown, String.join("|", sign.getLines()));
        server.scheduler.tick(1);
        assertFree(sign);
    }

    @Test
    public void startGameRefusals() throws Exception {
        machine("lucky", 10, 0, true);
        machine("big", 100, 2, true);
        pay("bob", 9);
        // 9 is one short of the cost of 10, so the click is refused and nothing is taken; one more
        // coin makes exactly 10, spent down to 0.
        click(bob, 0);
        assertEquals(Lang.get("noMoney"), last(bob));
        assertEquals(9, balance(bob));
        pay("bob", 1);
        click(bob, 0);
        assertEquals(0, balance(bob));
        Player carl = pay("carl", 100);
        // bob's game still holds lucky, so carl is refused and keeps his 100.
        click(carl, 0);
        assertEquals(Lang.get("machineBusy"), last(carl));
        pay("bob", 100);
        click(bob, 2);
        assertEquals(Lang.get("playerBusy"), last(bob));
        assertEquals(100, balance(bob));
        assertEquals(100, balance(carl));
    }

    @Test
    public void quitFreesMachineAtOnce() throws Exception {
        Sign sign = machine("lucky", 10, 0, true);
        pay("bob", 10);
        click(bob, 0);
        server.scheduler.tick(5);
        // Quitting 5 ticks in must free the sign, the stand and games at once, with no further
        // ticks run.
        server.quit(bob);
        assertFree(sign);
    }

    @Test
    public void gamesInOneTickPayFromOwnLists() throws Exception {
        machine("small", 10, 0, true);
        machine("big", 100, 2, true);
        Player carl = pay("carl", 100);
        pay("bob", 10);
        click(bob, 0);
        click(carl, 2);
        // Both games pay out on tick 69 from balances of 0, so each balance is the win alone and
        // must come from its own machine's list.
        server.scheduler.tick(69);
        assertTrue(Arrays.asList(5, 10, 20).contains(balance(bob)));
        assertTrue(Arrays.asList(50, 100, 200).contains(balance(carl)));
    }
}
