// Stand-in for the client API's player variables, read from host.Game.
package net.unethicalite.api.game;

import host.Game;

public final class Vars {
    private Vars() {
    }

    public static int getVarp(int varp) {
        return Game.varps.getOrDefault(varp, 0);
    }
}
