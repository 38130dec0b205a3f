// Stand-in for the game client's prayers, each with the widget that toggles it.
package net.runelite.api;

import net.runelite.api.widgets.WidgetInfo;

public enum Prayer {
    RAPID_HEAL(WidgetInfo.PRAYER_RAPID_HEAL),
    PROTECT_FROM_MELEE(WidgetInfo.PRAYER_PROTECT_FROM_MELEE),
    CHIVALRY(WidgetInfo.PRAYER_CHIVALRY),
    PIETY(WidgetInfo.PRAYER_PIETY);

    private final WidgetInfo widgetInfo;

    Prayer(WidgetInfo widgetInfo) {
        this.widgetInfo = widgetInfo;
    }

    public WidgetInfo getWidgetInfo() {
        return widgetInfo;
    }
}
