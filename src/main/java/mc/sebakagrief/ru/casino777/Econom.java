package mc.sebakagrief.ru.casino777;

import org.bukkit.entity.Player;

public class Econom {
    /**
     * снимает деньги со счета игрока
     *
     * @param player - игрок
     * @param money - сколько снять
     */
    static void withdraw(Player player, int money) {

        // Does not check the balance; startGame compares cost with getBalance before calling this.
        SlotMachines.economy.withdrawPlayer(player, money);
    }

    /**
     * добавляет деньги на счет игрока
     *
     * @param player - игрок
     * @param money - сколько добавить
     */
    static void deposit(Player player, int money) {
        SlotMachines.economy.depositPlayer(player, money);
    }

    /**
     * получает баланс игрока
     *
     * @param player - игрок
     * @return возвращает количество денег на счету игрока
     */
    static double getBalance(Player player) {
        // Returns a double while costs are int; callers compare against it directly.
        return SlotMachines.economy.getBalance(player);

    }
}
