// Stand-in for the game client's API: reads the world held by host.Game.
package net.runelite.api;

import host.Game;

public class Client {
    public boolean isInInstancedRegion() {
        return Game.instance;
    }

    public int getVarbitValue(int varbit) {
        return Game.varbits.getOrDefault(varbit, 0);
    }
}
