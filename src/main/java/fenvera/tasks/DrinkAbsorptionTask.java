package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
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
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Drink Absorption", priority = 19, blocking = true)
public class DrinkAbsorptionTask extends Task
{
    static {
        initConstants();
        initStrings();
    }

    private int lowerThreshold;
    private int upperThreshold = constants[0];
    private boolean drinkPending;

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    static private String[] strings;

    private static int[] constants;

    private static void initStrings() {
        strings = new String[constants[7]];
        strings[constants[2]] =  xorDecode("", "");
        strings[constants[5]] =  blowfishDecrypt("", "WofuB");
        strings[constants[6]] =  blowfishDecrypt("", "cWovd");
    }

    @Inject
    public DrinkAbsorptionTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client)
    {
        this.lowerThreshold= constants[1];
        this.drinkPending= constants[2] != 0;
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    @Override
    public boolean run()
    {
        if (config.absorption() == 0 || !client.isInInstancedRegion()) {
            return constants[2] != 0;
        }
        int overloadActive = Static.getClient().getVarbitValue(constants[3]);
        if (config.overload() != 0 && overloadActive == 0) {
            return constants[2] != 0;
        }

        int absorptionPoints = Static.getClient().getVarbitValue(constants[4]);

        // Start drinking below the lower threshold, stop once above the upper one
        if (lowerThreshold > absorptionPoints) {
            drinkPending = constants[5] != 0;
        }

        if (upperThreshold < absorptionPoints) {
            drinkPending = constants[2] != 0;
        }

        if (!drinkPending) {
            return constants[2] != 0;
        }

        Item absorb = Inventory.getFirst(
                i -> i.getName().startsWith(strings[constants[6]])
        );

        if (isNull(absorb)) {
            System.out.println(strings[constants[2]]);
            return constants[2] != 0;
        }

        absorb.interact(strings[constants[5]]);

        return constants[5] != 0;
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = -(~0x1BE9 & 0x3FED) & (0x6DF7 & ~0x4800);
        constants[1] = 0x40 ^ 0x72 ^ (0x25 ^ 0x73);
        constants[2] = (0x67 ^ 0x35) & ~(0x97 ^ 0xC5);
        constants[3] = -(~0xF22 & 0x5FAF) & (~0x2000 & 0x7FFF);
        constants[4] = -(~0x70D & 0x370F) & (~2 & 0x3F77);
        constants[5] = " ".length();
        constants[6] = "  ".length();
        constants[7] = "   ".length();
    }

    private static boolean isNull(Object p)
    {
        return p == null;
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
        int i = constants[2];
        char[] encryptedData = data.toCharArray();
        int len = encryptedData.length;
        for (int i2 = constants[2]; isLess(i2, len); i2++) {
            stringBuilder.append((char) (encryptedData[i2] ^ decodedKey[i % decodedKey.length]));
            i++;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static String blowfishDecrypt(String data, String key)
    {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish"
            );
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[6], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isGreater(int p, int q)
    {
        return p > q;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

}
