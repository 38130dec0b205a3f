// Stand-in for the game client's named widgets (the prayer book's buttons).
package net.runelite.api.widgets;

public enum WidgetInfo {
    PRAYER_RAPID_HEAL(541, 15),
    PRAYER_PROTECT_FROM_MELEE(541, 23),
    PRAYER_CHIVALRY(541, 34),
    PRAYER_PIETY(541, 35);

    private final int group;
    private final int child;

    WidgetInfo(int group, int child) {
        this.group = group;
        this.child = child;
    }

    public int getGroup() {
        return group;
    }

    public int getChild() {
        return child;
    }
}
