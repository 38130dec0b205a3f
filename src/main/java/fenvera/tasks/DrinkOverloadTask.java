package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Overload", priority = 20, blocking = true)
public class DrinkOverloadTask extends Task
{
    static {
        initConstants();
        initStrings();
    }

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public DrinkOverloadTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }


    @Override
    public boolean run()
    {

        if (config.overload() == 0) {
            return constants[0] != 0;
        }

        if (!client.isInInstancedRegion()) {
            return constants[0] != 0;
        }

        int overloadActive = Static.getClient().getVarbitValue(constants[1]);

        if (overloadActive > 0) {
            return constants[0] != 0;
        }

        if (isLess(Skills.getBoostedLevel(Skill.HITPOINTS), constants[2])) {
            Log.error(strings[constants[0]]);
            return constants[0] != 0;
        }


        Item overload = Inventory.getFirst(
                i -> i.getName().startsWith(strings[constants[4]])
        );

        if (isNull(overload)) {
            return constants[0] != 0;
        }

        overload.interact(strings[constants[3]]);
        return constants[3] != 0;
    }

    static private String[] strings;

    private static void initStrings() {
        strings = new String[constants[5]];
        strings[constants[0]] =  xorDecode("", "");
        strings[constants[3]] =  xorDecode("", "");
        strings[constants[4]] =  blowfishDecrypt("", "");
    }

    private static boolean isNull(Object p)
    {
        return p == null;
    }

    private static boolean isPositive(int p)
    {
        return p > 0;
    }

    private static int[] constants;

    private static String blowfishDecrypt(String data, String key)
    {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(int p)
    {
        return p == 0;
    }

    private static boolean isLess(int p, int q)
    {
        return p < q;
    }

    private static String xorDecode(String data, String key) {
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

    private static void initConstants() {
        constants = new int[6];
        constants[0] = (0xB9 ^ 0x89) & (0xF1 ^ 0xC1 ^ -1);
        constants[1] = 0x7FFF & (~0x3004 & 0x3F77);
        constants[2] = 0x67 ^ 0x54;
        constants[3] = 0x1 | 0x0;
        constants[4] = 0x2 | 0x0;
        constants[5] = 0x0 | 0x3;
    }

}
