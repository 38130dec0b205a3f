package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Gear;

@TaskDesc(name = "Swapping Gear", priority = Integer.MAX_VALUE)
public class SwapGearTask extends Task {

    private final SquireFenveRaConfig config;
    private final SquireFenveRa zone;
    private final Client client;
    private final SpecGearProvider specGearProvider;

    @Inject
    public SwapGearTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client, SpecGearProvider specGearProvider) {
        this.zone = zone;
        this.config = config;
        this.client = client;
        this.specGearProvider = specGearProvider;
    }

    private static int[] intConstants;
    static {
        intConstants = new int[]{(0x57 ^ 0xf) & ~(0x30 ^ 0x68)};
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    public boolean run() {
        if (!this.client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        if (zone.getActive()) {
            return Gear.swapTo(this.specGearProvider.getSpecGearIds());
        }
        return Gear.swapTo(this.zone.getItemIds());
    }
}
