/*
 * Tops up absorption doses outside an instance by taking the shortfall from the "Absorption
 * potion" storage, reusing GetOverloadTask.takeDoses for the take-then-enter-amount steps.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;

@TaskDesc(name = "Get Absorption", blocking = true, priority = 120)
public class GetAbsorptionTask extends Task {
    private static final String STORAGE = "Absorption potion";

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public GetAbsorptionTask(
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
        // The shortfall is the configured count minus zone.sumInventoryAmounts(). With the setting
        // at 20 and nothing held, 20 is entered; a setting at or below the held count makes
        // takeDoses return false.
        return GetOverloadTask.takeDoses(config.absorption() - zone.sumInventoryAmounts(), NmzConstants.absorptionDosesVarbit, STORAGE);
    }
}
