// Stand-in for the local player of the game client's API.
package net.runelite.api;

import host.Game;

public class Player {
    public Object getInteracting() {
        return Game.interacting;
    }
}
