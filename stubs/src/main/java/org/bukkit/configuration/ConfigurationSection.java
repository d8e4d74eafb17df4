// Stand-in for the Bukkit API: a section over nested maps, addressed by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    public Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map) { this.map = map; }

    public Object get(String path) {
        Object o = map;
        for (String k : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(k) : null;
        return o;
    }

    public void set(String path, Object value) {
        String[] k = path.split("\\.");
        Map<String, Object> m = map;
        for (int i = 0; i < k.length - 1; i++) m = (Map<String, Object>) m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
        m.put(k[k.length - 1], value);
    }

    /**
     * Ignores deep and returns the map's own top-level key set, unlike Bukkit, which gives nested
     * paths when deep is true.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }

    public int getInt(String path) {
        Object o = get(path);
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public String getString(String path) {
        Object o = get(path);
        return o == null ? null : o.toString();
    }

    public List<Integer> getIntegerList(String path) {
        List<Integer> list = new ArrayList<>();
        Object o = get(path);
        if (o instanceof List) for (Object i : (List<?>) o) list.add(((Number) i).intValue());
        return list;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object o = get(path);
        return o instanceof Map ? new ConfigurationSection((Map<String, Object>) o) : null;
    }
}
