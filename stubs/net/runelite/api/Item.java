// Stand-in for an inventory item of the game client's API.
package net.runelite.api;

import host.Game;

public class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void interact(String action) {
        Game.act("item " + name + ": " + action);
    }
}
