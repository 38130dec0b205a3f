// Stand-in for the client API's movement: a new walk is due once the player stands still.
package net.unethicalite.api.movement;

import host.Game;

public final class Movement {
    private Movement() {
    }

    public static boolean shouldWalk() {
        return !Game.moving;
    }
}
