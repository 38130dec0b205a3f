package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Buy Herb Boxes", blocking = true, priority = 150)
public class BuyHerbBoxes extends Task {
    // Decoded once when the class is loaded
    private static final String[] STRINGS = {
            decryptString("", ""),
            decryptDes("", ""),
            decodeXor("", ""),
            decryptString("", ""),
            decryptDes("", ""),
            decryptString("", ""),
            decodeXor("", "")
    };

    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;

    @Inject
    public BuyHerbBoxes(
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
        if (config.herbBox() == false) return false;
        if (client.isInInstancedRegion()) return false;

        List<Item> matchingItems = Inventory.getAll(STRINGS[0]);

        if (Inventory.getFreeSlots() < 5 && matchingItems.size() == 0) {
            return false;
        }

        if (matchingItems.size() > 0) {
            Inventory.doActions(item -> item.getName().startsWith(STRINGS[6]), STRINGS[1]);
            return true;
        }

        final int herbBoxCount = Static.getClient().getVarbitValue(3961);
        if (herbBoxCount >= 15) return false;
        // Each remaining box costs 9500 points
        if (Vars.getVarp(NmzConstants.rewardPointsVarp) < 9500 * (15 - herbBoxCount)) return false;

        int currentDoses = Static.getClient().getVarbitValue(NmzConstants.overloadDosesVarbit);
        int currentAbsorption = Static.getClient().getVarbitValue(NmzConstants.absorptionDosesVarbit);
        if (currentDoses + zone.sumInventoryDoses() < config.overload()) return false;
        if (currentAbsorption + zone.sumInventoryAmounts() < config.absorption()) return false;

        Widget herbBoxShopWidget = Widgets.get(NmzConstants.shopWidgetGroup, 1, 1);
        if (herbBoxShopWidget == null || !herbBoxShopWidget.isVisible()) {
            System.out.println(STRINGS[2]);
            TileObject nearestObject = TileObjects.getNearest(STRINGS[3]);
            if (nearestObject == null) return false;

            nearestObject.interact(STRINGS[4]);
            return true;
        }

        Widget shopWidget = Widgets.get(NmzConstants.shopWidgetGroup, NmzConstants.herbBoxWidgetChild, NmzConstants.herbBoxWidgetIndex);
        if (shopWidget == null) return false;

        shopWidget.interact(STRINGS[5]);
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

}
