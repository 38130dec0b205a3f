// Stand-in for the client's equipment setup: item ids a slot, -1 where a slot is empty.
package net.runelite.client.plugins.squire.equipment;

import host.Game;

public class EquipmentSetup {
    private final int[] ids;

    public EquipmentSetup(int... ids) {
        this.ids = ids;
    }

    /** The setup worn now in host.Game. */
    public static EquipmentSetup get() {
        return new EquipmentSetup(Game.equipment.clone());
    }

    public int[] getIds() {
        return ids;
    }
}
