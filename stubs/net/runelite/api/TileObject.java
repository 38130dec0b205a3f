// Stand-in for a game object on a tile, of the game client's API.
package net.runelite.api;

import host.Game;

public class TileObject {
    private final String name;

    public TileObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void interact(String action) {
        Game.act("object " + name + ": " + action);
    }
}
