// Stand-in for the client API's prayers over host.Game's active prayers.
package net.unethicalite.api.widgets;

import host.Game;
import java.util.List;
import net.runelite.api.Prayer;

public final class Prayers {
    private Prayers() {
    }

    public static boolean anyActive() {
        return !Game.prayers.isEmpty();
    }

    public static boolean isEnabled(Prayer prayer) {
        return Game.prayers.contains(prayer);
    }

    public static void disableAll() {
        Game.prayers.clear();
        Game.act("disable prayers");
    }

    public static void flick(List<Prayer> prayers, boolean perfect) {
        // Only records the flick; unlike the client, no prayer is toggled in Game.prayers.
        Game.act("flick " + prayers + (perfect ? " perfectly" : ""));
    }
}
