/*
 * Enters a bought dream from outside an instance over two runs. The first run drinks from the
 * nearest "Potion" object; once that opens the accept interface, a later run presses its first
 * option. The task returns false and does nothing inside an instance, while the dream varbit reads
 * 0, or when no potion is near.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Enter Dream", blocking = true, priority = 90)
public class EnterDreamTask extends Task {
    private static final String POTION = "Potion";
    private static final String DRINK = "Drink";
    private static final int ACCEPT_GROUP = 129;
    private static final int ACCEPT_CHILD = 6;

    private final Client client;

    @Inject
    public EnterDreamTask(Client client) {
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) return false;
        if (Static.getClient().getVarbitValue(NmzConstants.dreamStateVarbit) == 0) return false;

        // The dream's interface is open after drinking: accept it
        Widget accept = Widgets.get(ACCEPT_GROUP, ACCEPT_CHILD);
        // This is checked before the potion, so that while the interface is open a run answers it
        // instead of drinking again; a hidden widget counts as absent.
        if (accept != null && accept.isVisible()) {
            WidgetPackets.widgetFirstOption(accept);
            return true;
        }

        TileObject potion = TileObjects.getNearest(POTION);
        if (potion == null) return false;

        potion.interact(DRINK);
        return true;
    }
}
