/*
 * Tops up overload doses outside an instance and holds the shared takeDoses routine that the
 * absorption task also calls. A take needs two runs: the first interacts "Take" with the nearest
 * storage object, and once the game's amount prompt is open, the next run types the missing count.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Get Overload", blocking = true, priority = 130)
public class GetOverloadTask extends Task {
    private static final String STORAGE = "Overload potion";
    private static final String TAKE = "Take";

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public GetOverloadTask(
            SquireFenveRa zone,
            SquireFenveRaConfig config,
            Client client
    ) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) return false;
        return takeDoses(config.overload() - zone.sumInventoryDoses(), NmzConstants.overloadDosesVarbit, STORAGE);
    }

    // Takes the missing doses from a storage: ask for it, then give the amount once the game asks for one
    static boolean takeDoses(int missing, int storedVarbit, String storage) {
        // Nothing missing, or more held than configured (a negative shortfall), means nothing is
        // taken.
        if (missing <= 0) return false;
        // A storage varbit of 0 stops the take before any prompt is answered or object clicked.
        if (Static.getClient().getVarbitValue(storedVarbit) == 0) return false;

        // The open prompt is answered first, so the storage is not clicked again while the game
        // waits for the amount.
        if (Dialog.isEnterInputOpen()) {
            Dialog.enterAmount(missing);
            return true;
        }

        TileObject storageObject = TileObjects.getNearest(storage);
        if (storageObject == null) return false;

        storageObject.interact(TAKE);
        return true;
    }
}
