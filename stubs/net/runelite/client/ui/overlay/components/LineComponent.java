// Stand-in for the client's overlay line: a left and a right text.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent {
    private final String left;
    private final String right;

    @Override
    public String toString() {
        return left + ": " + right;
    }
}
