// Stand-in for the client's overlay title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import lombok.Builder;

@Builder
public class TitleComponent {
    private final String text;
    private final Color color;

    @Override
    public String toString() {
        return "[" + text + "]";
    }
}
