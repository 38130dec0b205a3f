// Stand-in for an NPC of the game client's API.
package net.runelite.api;

import host.Game;

public class NPC {
    private final String name;
    private final boolean dead;

    public NPC(String name, boolean dead) {
        this.name = name;
        this.dead = dead;
    }

    public String getName() {
        return name;
    }

    public boolean isDead() {
        return dead;
    }

    public void interact(String action) {
        Game.act("npc " + name + ": " + action);
    }
}
