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
import net.runelite.api.widgets.Widget;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Prayers;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;

@TaskDesc(name = "Restock Potions", blocking = true, priority = 200)
public class RestockPotionsTask extends Task {

    private static String[] actionNames;
    private final SquireFenveRa fenveRa;
    private final SquireFenveRaConfig fenveRaConfig;
    private final Client client;

    @Override
    public boolean run() {
        if (client.isInInstancedRegion()) {
            return false;
        }

        if (Prayers.anyActive()) {
            Prayers.disableAll();
            return true;
        }

        int overloadAmount = Static.getClient().getVarbitValue(NmzConstants.overloadDosesVarbit) + fenveRa.sumInventoryDoses();
        int absorptionAmount = Static.getClient().getVarbitValue(NmzConstants.absorptionDosesVarbit) + fenveRa.sumInventoryAmounts();

        if (overloadAmount >= fenveRaConfig.overload() && absorptionAmount >= fenveRaConfig.absorption()) {
            return false;
        }

        // Shop interface is open: buy whatever is still missing
        Widget shopWidget = Widgets.get(NmzConstants.shopWidgetGroup, 1, 1);
        if (shopWidget != null && shopWidget.isVisible()) {
            Widget overloadWidget = Widgets.get(NmzConstants.shopWidgetGroup, NmzConstants.shopItemsChild, NmzConstants.overloadItemIndex);
            if (overloadAmount < fenveRaConfig.overload() && overloadWidget != null) {
                overloadWidget.interact(actionNames[2]);
                return true;
            }

            Widget absorptionWidget = Widgets.get(NmzConstants.shopWidgetGroup, NmzConstants.shopItemsChild, NmzConstants.absorptionItemIndex);
            if (absorptionAmount < fenveRaConfig.absorption() && absorptionWidget != null) {
                absorptionWidget.interact(actionNames[3]);
                return true;
            }
            return false;
        }

        TileObject potion = TileObjects.getNearest(actionNames[0]);
        if (potion == null) {
            return false;
        }

        potion.interact(actionNames[1]);
        return true;
    }

    @Inject
    public RestockPotionsTask(SquireFenveRa fenveRa, SquireFenveRaConfig fenveRaConfig, Client client) {
        this.fenveRa = fenveRa;
        this.fenveRaConfig = fenveRaConfig;
        this.client = client;
    }

    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[index % keyChars.length]));
            ++index;
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        actionNames = new String[4];
        actionNames[0] = RestockPotionsTask.xorDecode("", "");
        actionNames[1] = RestockPotionsTask.decryptDes("", "");
        actionNames[2] = RestockPotionsTask.decryptAes("", "");
        actionNames[3] = RestockPotionsTask.xorDecode("", "");
    }
}
