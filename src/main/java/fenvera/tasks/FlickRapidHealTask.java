package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Random;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.packets.WidgetPackets;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;

@TaskDesc(name = "Flick Rapid Heal", priority = 2, blocking = true)
public class FlickRapidHealTask extends Task
{
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    private Random random = new Random();

    static private String[] strings;

    static {
        initConstants();
        initStrings();
    }

    @Inject
    public FlickRapidHealTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (!client.isInInstancedRegion()) {
            return constants[0] != 0;
        }

        if (Skills.getLevel(Skill.PRAYER) >= constants[1] &&
                !isNonPositive(Skills.getBoostedLevel(Skill.PRAYER))) {

            Widget rapidHeal = Widgets.get(Prayer.RAPID_HEAL.getWidgetInfo());
            if (isNull(rapidHeal)) {
                return constants[0] != 0;
            }

            // Already on: toggle off once; otherwise toggle on and straight off again
            if (Prayers.isEnabled(Prayer.RAPID_HEAL)) {
                WidgetPackets.widgetFirstOption(rapidHeal);
            } else {
                WidgetPackets.widgetFirstOption(rapidHeal);
                WidgetPackets.widgetFirstOption(rapidHeal);
            }

            System.out.println(strings[constants[0]]);
            sleep(random.nextInt(constants[2]) + constants[3]);
            return constants[4] != 0;
        }
        return constants[0] != 0;
    }

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[0]] = xorDecode("", "");
    }

    private static boolean isNull(Object p)
    {
        return p == null;
    }

    private static int[] constants;

    private static boolean isZero(int p)
    {
        return p == 0;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = (0x1E ^ 0x30) & ~(0x17 ^ 0x39);
        constants[1] = 0xD5 ^ 0xC3;
        constants[2] = 0xC6 ^ 0x8A;
        constants[3] = 0x99 ^ 0x8D;
        constants[4] = 0x3E ^ 0x3F;
    }

    private static boolean isNonZero(int p)
    {
        return p != 0;
    }

    private static boolean isAtLeast(int p, int q)
    {
        return p >= q;
    }

    private static boolean isNonPositive(int p)
    {
        return p <= 0;
    }

    private static boolean isLess(int p, int q)
    {
        return p < q;
    }

    private static String xorDecode(String data, String key)
    {
        data = new String(
                Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8
        );
        StringBuilder stringBuilder = new StringBuilder();
        char[] decodedKey = key.toCharArray();
        int i = constants[0];
        char[] encryptedData = data.toCharArray();
        int len = encryptedData.length;
        for (int i2 = constants[0]; isLess(i2, len); i2++) {
            stringBuilder.append((char) (encryptedData[i2] ^ decodedKey[i % decodedKey.length]));
            i++;
        }
        return String.valueOf(stringBuilder);
    }
}
