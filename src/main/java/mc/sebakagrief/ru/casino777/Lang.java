package mc.sebakagrief.ru.casino777;

/**
 * сообщения плагина
 */
public class Lang {
    /**
     * получает сообщение
     *
     * @param key - ключ сообщения
     * @return возвращает текст из раздела lang конфига
     */
    static String get(String key) {
        return SlotMachines.getInstance().getConfig().getString("lang." + key);
    }
}
