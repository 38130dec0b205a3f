// Stand-in for the client API's inventory: reads and acts on host.Game's inventory.
package net.unethicalite.api.items;

import host.Game;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import net.runelite.api.Item;

public final class Inventory {
    private Inventory() {
    }

    public static List<Item> getAll(Predicate<Item> filter) {
        return Game.inventory.stream().filter(filter).collect(Collectors.toList());
    }

    public static List<Item> getAll(String... names) {
        return getAll(named(names));
    }

    public static Item getFirst(Predicate<Item> filter) {
        return Game.inventory.stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(String... names) {
        return getFirst(named(names));
    }

    /**
     * Free slots are 28 minus the number of items in host.Game's list, so past 28 items this stub
     * returns a negative number.
     */
    public static int getFreeSlots() {
        return 28 - Game.inventory.size();
    }

    public static void doActions(Predicate<Item> filter, String action) {
        getAll(filter).forEach(item -> item.interact(action));
    }

    private static Predicate<Item> named(String... names) {
        return item -> Arrays.asList(names).contains(item.getName());
    }
}
