package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Prayer Flicking", priority = Integer.MAX_VALUE)
public class PrayerFlickTask extends Task {

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public PrayerFlickTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static int[] intConstants;
    static {
        intConstants = new int[]{(202 + 180 - 235 + 84 ^ 159 + 142 - 172 + 59) & (7 ^ 0x69 ^ (0x98 ^ 0xad) ^ -" ".length()), " ".length()};
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public boolean run() {
        if (!config.usePrayer()) {
            return intConstants[0] != 0;
        }
        if (!client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        if (zone.getPrayers().isEmpty() && Prayers.anyActive()) {
            Prayers.disableAll();
            return intConstants[1] != 0;
        }
        if (PrayerFlickTask.isNotNull(config.offensivePrayer())) {
            zone.getPrayers().add(config.offensivePrayer().getPrayer());
        }
        if (config.protectFromMelee()) {
            zone.getPrayers().add(Prayer.PROTECT_FROM_MELEE);
        }
        Prayers.flick(new ArrayList<>(zone.getPrayers()), config.perfectFlick());
        return intConstants[1] != 0;
    }

    private boolean activatePrayers(HashSet<Prayer> prayers, boolean bl) {
        boolean bl2 = intConstants[0] != 0;
        Iterator<Prayer> iterator = prayers.iterator();
        while (iterator.hasNext()) {
            Widget widget;
            Prayer prayer = iterator.next();
            if (!Prayers.isEnabled(prayer) && !bl) {
                if (Prayers.isEnabled(prayer)) continue;
                bl2 = intConstants[1] != 0;
                continue;
            }
            if (PrayerFlickTask.isNull(widget = Widgets.get(prayer.getWidgetInfo()))) continue;
            WidgetPackets.widgetFirstOption(widget);
        }
        return bl2;
    }
}
