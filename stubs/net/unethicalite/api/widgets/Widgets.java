// Stand-in for the client API's widget look-up in host.Game's interfaces.
package net.unethicalite.api.widgets;

import host.Game;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public final class Widgets {
    private Widgets() {
    }

    public static Widget get(int group, int child, int index) {
        return Game.widgets.get(group + ":" + child + ":" + index);
    }

    /**
     * Finds only widgets stored in host.Game with index -1.
     */
    public static Widget get(int group, int child) {
        return get(group, child, -1);
    }

    public static Widget get(WidgetInfo info) {
        return get(info.getGroup(), info.getChild());
    }
}
