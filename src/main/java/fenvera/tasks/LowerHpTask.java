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
import net.runelite.api.Skill;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

@TaskDesc(name = "Lower HP", priority = 15, blocking = true)
public class LowerHpTask extends Task {

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public LowerHpTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static int[] intConstants;
    private static String[] stringConstants;
    static {
        intConstants = new int[]{(69 + 135 - 57 + 39 ^ 92 + 43 - 38 + 43) & (30 + 28 - -45 + 61 ^ 0 + 136 - 130 + 140 ^ -" ".length()), " ".length(), ~0x2004 & 0x2f77,
                "  ".length(), 0x75 ^ 0x66, "   ".length(), 1 ^ 5};
        stringConstants = new String[intConstants[6]];
        stringConstants[intConstants[0]] = decryptWithDigestKey("", "");
        stringConstants[intConstants[1]] = xorDecode("", "");
        stringConstants[intConstants[3]] = xorDecode("", "");
        stringConstants[intConstants[5]] = decryptWithDigestKey("", "");
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean lessOrEqual(int n, int n2) {
        return n <= n2;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean greaterThan(int n, int n2) {
        return n > n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean greaterOrEqual(int n, int n2) {
        return n >= n2;
    }

    public boolean run() {
        if (!this.client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        if (lessOrEqual(Skills.getBoostedLevel(Skill.HITPOINTS), intConstants[1])) {
            return intConstants[0] != 0;
        }
        int overloadActive = Static.getClient().getVarbitValue(intConstants[2]);
        if (isNonZero(this.config.overload()) && !greaterOrEqual(overloadActive, intConstants[3]) || greaterThan(overloadActive, intConstants[4])) {
            return intConstants[0] != 0;
        }
        Item item = Inventory.getFirst(stringConstants[intConstants[0]]);
        if (isNotNull(item)) {
            item.interact(stringConstants[intConstants[1]]);
            return intConstants[1] != 0;
        }
        Item item2 = Inventory.getFirst(stringConstants[intConstants[3]]);
        if (isNotNull(item2)) {
            item2.interact(stringConstants[intConstants[5]]);
            return intConstants[1] != 0;
        }
        return intConstants[0] != 0;
    }

    // Decrypts a Base64 string with a key derived from the digest of the second argument
    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the first argument and XORs it with the repeating second argument
    private static String xorDecode(String data, String key) {
        char[] dataChars;
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        int length = data.toCharArray().length;
        int i = intConstants[0];
        while (LowerHpTask.lessThan(i, length)) {
            dataChars = data.toCharArray();
            stringBuilder.append((char)(dataChars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }
}
