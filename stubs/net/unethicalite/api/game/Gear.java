// Stand-in for the client API's gear swap: equips, as an action, each wanted id not worn in host.Game.
package net.unethicalite.api.game;

import host.Game;
import java.util.Arrays;

public final class Gear {
    private Gear() {
    }

    public static boolean swapTo(int[] ids) {
        boolean swapped = false;
        for (int id : ids) {
            if (id > 0 && Arrays.stream(Game.equipment).noneMatch(worn -> worn == id)) {
                Game.act("equip " + id);
                swapped = true;
            }
        }
        return swapped;
    }
}
