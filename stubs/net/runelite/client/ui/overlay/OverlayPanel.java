// Stand-in for the client's panel overlay: renders its children as text lines, then clears them.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.stream.Collectors;
import net.runelite.client.ui.overlay.components.PanelComponent;

public abstract class OverlayPanel {
    protected final PanelComponent panelComponent = new PanelComponent();
    private OverlayPosition position;
    private String text = "";

    public void setPosition(OverlayPosition position) {
        this.position = position;
    }

    public Dimension render(Graphics2D graphics) {
        text = panelComponent.getChildren().stream().map(String::valueOf).collect(Collectors.joining("\n"));
        panelComponent.getChildren().clear();
        return panelComponent.getPreferredSize();
    }

    /** What the last render drew, a line a child. */
    public String getText() {
        return text;
    }
}
