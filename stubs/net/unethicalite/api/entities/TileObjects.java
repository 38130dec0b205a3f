// Stand-in for the client API's object queries over host.Game's objects, nearest first.
package net.unethicalite.api.entities;

import host.Game;
import java.util.Objects;
import net.runelite.api.TileObject;

public final class TileObjects {
    private TileObjects() {
    }

    public static TileObject getNearest(String name) {
        return Game.objects.stream().filter(object -> Objects.equals(object.getName(), name)).findFirst().orElse(null);
    }
}
