package gg.normetro.fenvera;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.api.InventorySetup;
import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.fenvera.overlay.NMZInfoBox;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.ConfigChanged;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.items.Inventory;

import fenvera.tasks.SpecGearProvider;
import fenvera.tasks.AttackNpcTask;
import fenvera.tasks.DrinkAbsorptionTask;
import fenvera.tasks.DrinkOverloadTask;
import fenvera.tasks.FlickRapidHealTask;
import fenvera.tasks.LowerHpTask;
import fenvera.tasks.PickPowerUpTask;
import fenvera.tasks.PrayerFlickTask;
import fenvera.tasks.SwapGearTask;
import fenvera.tasks.SwitchStyleTask;
import fenvera.tasks.SpecialAttackTask;
import fenvera.tasks.BuyHerbBoxes;
import fenvera.tasks.StartDream;
import fenvera.tasks.EnterDreamTask;
import fenvera.tasks.GetAbsorptionTask;
import fenvera.tasks.GetOverloadTask;
import fenvera.tasks.RestockPotionsTask;
import fenvera.tasks.WaitForPinTask;

@PluginDescriptor(
        name = "Squire Nightmare Zone",
        enabledByDefault = false
)
public class SquireFenveRa extends SquirePlugin {

    @Inject
    private OverlayManager overlayManager;

    @Getter
    @Inject
    private SquireFenveRaConfig config;

    @Inject
    private SpecGearProvider specGearProvider;

    @Inject
    private NMZInfoBox infoBox;

    @Inject
    private EventBus eventBus;

    @Getter
    private int[] itemIds = new int[intTable[0]];

    @Getter
    @Setter
    private Boolean active = intTable[0] != 0;

    @Getter
    @Setter
    private InventorySetup inventorySetup;

    @Getter
    private final HashSet<Prayer> prayers = new HashSet<>();

    @Subscribe
    public void onConfigChanged(ConfigChanged changed) {
        prayers.clear();
    }

    @Provides
    SquireFenveRaConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireFenveRaConfig.class);
    }

    public int sumInventoryDoses() {
        List<Item> doses = Inventory.getAll(item -> item.getName().contains(stringTable[intTable[9]]));
        int sum = intTable[0];
        for (Item dose : doses) {
            String raw = dose.getName();
            raw = raw.replaceAll(stringTable[intTable[0]], stringTable[intTable[2]]);
            sum += Integer.parseInt(raw);
        }
        return sum;
    }

    public int sumInventoryAmounts() {
        List<Item> doses = Inventory.getAll(item -> item.getName().contains(stringTable[intTable[8]]));
        int sum = intTable[0];
        for (Item dose : doses) {
            String raw = dose.getName();
            raw = raw.replaceAll(stringTable[intTable[3]], stringTable[intTable[4]]);
            sum += Integer.parseInt(raw);
        }
        return sum;
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        ChatMessageType type = event.getType();
        String message = event.getMessage();
        if (type != ChatMessageType.GAMEMESSAGE && type != ChatMessageType.SPAM && type != ChatMessageType.WELCOME) {
            return;
        }

        if (message.contains(stringTable[intTable[5]])) {
            active = intTable[2] != 0;
            itemIds = getEquippedIds();
        }  if (message.contains(stringTable[intTable[6]]) || message.contains(stringTable[intTable[7]])) {
            active = intTable[0] != 0;
        }
    }

    @Override
    protected void onStart() {
        active = intTable[0] != 0;
        overlayManager.add(infoBox);
        setInventorySetup(new InventorySetup());
        eventBus.register(specGearProvider);
        itemIds = getEquippedIds();
        System.out.println("" + Arrays.toString(itemIds));
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
        eventBus.unregister(specGearProvider);
    }

    protected Class<?>[] tasks() {
        return new Class[] {
                /* nmz*/
                PrayerFlickTask.class,
                SwapGearTask.class,
                SpecialAttackTask.class,
                PickPowerUpTask.class,
                DrinkAbsorptionTask.class,
                DrinkOverloadTask.class,
                LowerHpTask.class,
                AttackNpcTask.class,
                FlickRapidHealTask.class,
                /* start */
                RestockPotionsTask.class,
                BuyHerbBoxes.class,
                GetOverloadTask.class,
                GetAbsorptionTask.class,
                StartDream.class,
                EnterDreamTask.class,
                WaitForPinTask.class,
                SwitchStyleTask.class,
        };
    }

    // Compacts the equipped item ids in place, keeping only positive ids.
    public int[] getEquippedIds() {
        int[] ids = EquipmentSetup.get().getIds();
        int len = intTable[0], idx = intTable[0];
        while (idx < ids.length) {
            if (ids[idx] > intTable[0]) {
                ids[len++] = ids[idx];
            }
            idx++;
        }
        return Arrays.copyOf(ids, len);
    }

    private static int[] intTable;

    private static String decryptWithDigest(String encryptedString, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[3], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encryptedString, String secretKey) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(sha.digest(secretKey.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(intTable[3], secretKeySpec);
            byte[] decoded = Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8));
            return new String(c.doFinal(decoded), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String xorDecode(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        int n = intTable[0];
        for (char c : input.toCharArray()) {
            stringBuilder.append((char)(c ^ chars[n % chars.length]));
            ++n;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initIntTable() {
        intTable = new int[18];
        intTable[0] = (0xCA ^ 0xA8 ^ (0x4D ^ 0x12)) & (209 + 74 - 264 + 236 ^ 66 + 70 - 112 + 170 ^ -" ".length());
        intTable[1] = 0xD5 ^ 0xC4;
        intTable[2] = " ".length();
        intTable[3] = "  ".length();
        intTable[4] = "   ".length();
        intTable[5] = 0x7E ^ 0x73 ^ (0x9B ^ 0x92);
        intTable[6] = 131 + 143 - 196 + 104 ^ 55 + 41 - 19 + 102;
        intTable[7] = 1 ^ 7;
        intTable[8] = 0xFC ^ 0x89 ^ (0x30 ^ 0x42);
        intTable[9] = 0xBB ^ 0xB3;
        intTable[10] = 78 + 26 - 74 + 130 ^ 20 + 106 - 61 + 104;
        intTable[11] = 0x3E ^ 0x29 ^ (0x2B ^ 0x36);
        intTable[12] = 0x59 ^ 0x1E ^ (0x1A ^ 0x56);
        intTable[13] = 0x51 ^ 0x20 ^ (0x6B ^ 0x16);
        intTable[14] = 41 + 35 - 36 + 96 ^ 23 + 28 - -43 + 39;
        intTable[15] = 0xDC ^ 0xBD ^ (0xDE ^ 0xB1);
        intTable[16] = 0xC ^ 0x64 ^ (0xEC ^ 0x8B);
        intTable[17] = 0x17 ^ 7;
    }

    private static String[] stringTable;

    // Decodes the plugin's strings once when the class is loaded.
    private static void initStringTable() {
        stringTable = new String[intTable[10]];
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[2]] = decryptWithDigest("", "");
        stringTable[intTable[3]] = decryptWithDigest("", "");
        stringTable[intTable[4]] = decryptWithDigest("", "");
        stringTable[intTable[5]] = decryptDes("", "");
        stringTable[intTable[6]] = decryptDes("", "");
        stringTable[intTable[7]] = xorDecode("", "");
        stringTable[intTable[8]] = xorDecode("", "");
        stringTable[intTable[9]] = decryptWithDigest("", "");
    }

    static {
        initIntTable();
        initStringTable();
    }
}
