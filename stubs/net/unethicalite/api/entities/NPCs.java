// Stand-in for the client API's NPC queries over host.Game's NPCs, nearest first.
package net.unethicalite.api.entities;

import host.Game;
import java.util.Objects;
import net.runelite.api.NPC;

public final class NPCs {
    private NPCs() {
    }

    public static NPC getNearest(String name) {
        return Game.npcs.stream().filter(npc -> Objects.equals(npc.getName(), name)).findFirst().orElse(null);
    }
}
