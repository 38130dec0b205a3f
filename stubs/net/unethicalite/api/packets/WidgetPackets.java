// Stand-in for the client API's widget packets: a click on a widget's first option, recorded in host.Game.
package net.unethicalite.api.packets;

import host.Game;
import net.runelite.api.widgets.Widget;

public final class WidgetPackets {
    private WidgetPackets() {
    }

    public static void widgetFirstOption(Widget widget) {
        Game.act("first option " + widget);
    }
}
