// Stand-in for an interface widget of the game client's API.
package net.runelite.api.widgets;

import host.Game;

public class Widget {
    private final String id;
    private final boolean visible;

    public Widget(int group, int child, int index, boolean visible) {
        // The id is text here, whereas the client packs group and child into one int.
        this.id = group + ":" + child + ":" + index;
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void interact(String action) {
        Game.act("widget " + id + ": " + action);
    }

    @Override
    public String toString() {
        return "widget " + id;
    }
}
