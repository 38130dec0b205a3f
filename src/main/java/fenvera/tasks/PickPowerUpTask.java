package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Pick Power Up", priority = 10, blocking = true)
public class PickPowerUpTask extends Task {

    private final SquireFenveRaConfig config;
    private final SquireFenveRa zone;
    private final Client client;

    @Inject
    public PickPowerUpTask(SquireFenveRa zone, SquireFenveRaConfig config, Client client) {
        this.zone = zone;
        this.config = config;
        this.client = client;
    }

    private static int[] intConstants;
    private static String[] stringConstants;
    static {
        intConstants = new int[]{(0xfa ^ 0xa3 ^ (0xdc ^ 0x8e)) & (0x42 ^ 0x1a ^ (0x3f ^ 0x6c) ^ -" ".length()), " ".length(), "  ".length(), "   ".length(), 0x92 ^ 0x9a ^ (0x2c ^ 0x26) & ~(0xbe ^ 0xb4)};
        stringConstants = new String[intConstants[3]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[1]] = desDecrypt("", "");
        stringConstants[intConstants[2]] = decryptWithDigestKey("", "");
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    public boolean run() {
        if (!this.config.powerSurge()) {
            return intConstants[0] != 0;
        }
        if (!this.client.isInInstancedRegion()) {
            return intConstants[0] != 0;
        }
        TileObject powerUp = TileObjects.getNearest(stringConstants[intConstants[0]]);
        if (isNull(powerUp)) {
            return intConstants[0] != 0;
        }
        if (!Movement.shouldWalk()) {
            return intConstants[1] != 0;
        }
        System.out.println(stringConstants[intConstants[1]]);
        powerUp.interact(stringConstants[intConstants[2]]);
        return intConstants[1] != 0;
    }

    // Decrypts a Base64 string with a key derived from the digest of the second argument
    private static String decryptWithDigestKey(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String desDecrypt(String data, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[4]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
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
        while (PickPowerUpTask.lessThan(i, length)) {
            dataChars = data.toCharArray();
            stringBuilder.append((char)(dataChars[i] ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }
}
