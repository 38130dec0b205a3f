// Stand-in for the client's stored-setups setting: named items, one of them selected ("" when none).
package net.runelite.client.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigStorageBox<T> {
    private final Map<String, T> items = new HashMap<>();
    private String selected = "";

    public ConfigStorageBox<T> store(String name, T item) {
        items.put(name, item);
        selected = name;
        return this;
    }

    public String getSelected() {
        return selected;
    }

    public T selected(Class<T> type) {
        return type.cast(items.get(selected));
    }
}
