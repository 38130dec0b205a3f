/*
 * Turns the equipment setup selected in the plugin configuration into an array of item ids,
 * falling back to an empty array when no setup is selected.
 */
package fenvera.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.fenvera.SquireFenveRaConfig;

import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@Singleton
public class SpecGearProvider {
    private final SquireFenveRaConfig config;
    private static int[] ints;

    @Inject
    public SpecGearProvider(SquireFenveRaConfig config) {
        this.config = config;
    }

    public int[] getSpecGearIds() {
        return getSelectedIds(config.specGear());
    }

    private static boolean nonNull(final Object o) {
        return o != null;
    }

    /**
     * Looks up the selected entry as an EquipmentSetup; a null result yields the zero-length
     * fallback rather than null.
     */
    public int[] getSelectedIds(final ConfigStorageBox<EquipmentSetup> configStorageBox) {
        final EquipmentSetup setup = configStorageBox.selected(EquipmentSetup.class);
        int[] ids;
        if (nonNull(setup)) {
            ids = setup.getIds();
        }
        else {
            ids = new int[SpecGearProvider.ints[0]];
        }
        return ids;
    }

    private static void initIntTable() {
        ints = new int[1];
        // Computes 2 & (2 ^ -1), that is 2 & ~2, which is 0, so the fallback array has length 0.
        ints[0] = ("  ".length() & ("  ".length() ^ -" ".length()));
    }

    static {
        initIntTable();
    }
}
