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
import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.widgets.Dialog;
import net.unethicalite.client.Static;

@TaskDesc(name = "Start Dream", blocking = true, priority = 100)
public class StartDream extends Task {
    // Decoded once when the class is loaded
    private static final String[] STRINGS = {
            decryptDes("", ""),
            decodeXor("", ""),
            decodeXor("", ""),
            decodeXor("", ""),
            decryptString("", ""),
            decryptString("", ""),
            decryptDes("", "")
    };

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public StartDream(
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
        if (Static.getClient().getVarbitValue(NmzConstants.dreamStateVarbit) != 0) return false;

        if (Dialog.canContinue()) {
            Dialog.continueSpace();
            return true;
        }

        if (Dialog.isViewingOptions() && Dialog.hasOption(STRINGS[0])) {
            System.out.println(Dialog.getText());
            Dialog.chooseOption(STRINGS[1]);
            return true;
        }

        if (Dialog.isOpen() && Dialog.hasOption(str -> str.startsWith(STRINGS[6]))) {
            System.out.println(STRINGS[2]);
            Dialog.chooseOption(STRINGS[3]);
            return true;
        }

        NPC nearestNpc = NPCs.getNearest(STRINGS[4]);
        if (nearestNpc == null) return false;

        nearestNpc.interact(STRINGS[5]);
        return true;
    }

    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();

        char[] keyChars = key.toCharArray();

        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));

            keyIndex++;
        }
        return String.valueOf(result);
    }

    private static String decryptString(String encrypted, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            byte[] digestOfPassword = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(digestOfPassword, 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
