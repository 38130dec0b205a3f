/*
 * Tests the plug-in class itself: what start and stop register, how settings and chat messages
 * reach it, the info box text, its inventory dose sums and its spec gear ids, all through the
 * plug-in started by PluginCase.
 */
package gg.normetro.fenvera;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fenvera.tasks.PluginCase;
import fenvera.tasks.SpecGearProvider;
import gg.normetro.fenvera.overlay.NMZInfoBox;
import host.Game;
import net.runelite.api.ChatMessageType;
import net.runelite.api.Item;
import net.runelite.api.Prayer;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import net.runelite.client.ui.overlay.OverlayManager;
import org.junit.jupiter.api.Test;

class SquireFenveRaTest extends PluginCase {

    @Test
    void startTakesPositiveEquippedIdsAndStopRemovesOverlayAndProvider() {
        assertTrue(get(OverlayManager.class).getOverlays().contains(get(NMZInfoBox.class)));
        assertTrue(get(EventBus.class).isRegistered(get(SpecGearProvider.class)));

        plugin.shutDown();
        assertTrue(get(OverlayManager.class).getOverlays().isEmpty());
        assertFalse(get(EventBus.class).isRegistered(get(SpecGearProvider.class)));

        // A restart reads worn gear and keeps only positive ids in order, so -1 and 0 are dropped,
        // leaving 4151 and 1163.
        Game.equipment = new int[]{-1, 4151, 0, 1163, -1};
        plugin.startUp();
        assertArrayEquals(new int[]{4151, 1163}, plugin.getItemIds());
        assertFalse(plugin.getActive());
    }

    @Test
    void settingsComeFromTheManagerAndAChangeClearsThePrayers() {
        assertEquals(0, plugin.getConfig().overload());
        plugin.getPrayers().add(Prayer.PIETY);

        set("overload", 8);

        // A setting change is read through the manager at once and empties the plug-in's prayer
        // list.
        assertEquals(8, plugin.getConfig().overload());
        assertTrue(plugin.getPrayers().isEmpty());
    }

    @Test
    void onlyGameSpamAndWelcomeMessagesAreRead() {
        // A public chat message is ignored without error and leaves the surge inactive; only game,
        // spam and welcome types are read.
        assertDoesNotThrow(() -> plugin.onChatMessage(new ChatMessage(ChatMessageType.PUBLICCHAT, "surge")));
        assertFalse(plugin.getActive());
        // the surge texts are hidden strings, which yield null: reading a message stops at them
        for (ChatMessageType type : new ChatMessageType[]{ChatMessageType.GAMEMESSAGE, ChatMessageType.SPAM, ChatMessageType.WELCOME}) {
            assertThrows(NullPointerException.class, () -> plugin.onChatMessage(new ChatMessage(type, "surge")));
        }
    }

    @Test
    void overlayShowsTitleRuntimeAndCurrentTaskUnlessPaintIsDisabled() {
        Game.bankPin = true;
        plugin.getManager().tick();
        NMZInfoBox infoBox = get(NMZInfoBox.class);

        infoBox.render(null);
        // The text has three lines: a first line reading [] here, the runtime at 00:00:00, and the
        // task set by the last tick, with each label reading null.
        assertEquals("[]\nnull: 00:00:00\nnull: Waiting for pin", infoBox.getText());

        plugin.setPaintDisabled(true);
        // With paint disabled, render returns null.
        assertNull(infoBox.render(null));
    }

    @Test
    void inventoryDosesCountNothingInAnEmptyInventoryAndStopAtTheHiddenNames() {
        // An empty inventory sums to 0 for both; one potion makes both sums throw once its name is
        // checked.
        assertEquals(0, plugin.sumInventoryDoses());
        assertEquals(0, plugin.sumInventoryAmounts());

        Game.inventory.add(new Item("Overload (4)"));
        assertThrows(NullPointerException.class, plugin::sumInventoryDoses);
        assertThrows(NullPointerException.class, plugin::sumInventoryAmounts);
    }

    @Test
    void specGearIdsAreTheSelectedSetupsOrNone() {
        SpecGearProvider provider = get(SpecGearProvider.class);
        // No stored setup gives an empty array; a stored setup gives its item ids in order.
        assertArrayEquals(new int[0], provider.getSpecGearIds());

        set("specGear", new ConfigStorageBox<EquipmentSetup>().store("Spec", new EquipmentSetup(11802, 1163)));
        assertArrayEquals(new int[]{11802, 1163}, provider.getSpecGearIds());
    }
}
