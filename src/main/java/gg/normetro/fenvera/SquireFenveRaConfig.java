/*
 * Declares the plug-in's settings under the "squirefenvera" group, which the tests write through
 * ConfigManager using the same key names. Dose counts default to 0, which the take tasks treat as
 * nothing to keep. Each toggle defaults to off, the offensive prayer to PIETY and the spec gear to
 * an empty storage box.
 */
package gg.normetro.fenvera;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import net.runelite.api.Prayer;
import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;

@ConfigGroup("squirefenvera")
public interface SquireFenveRaConfig extends Config {

    /**
     * This count is compared against held doses to get the shortfall to take. The tests also show
     * that setting it to 4 stops absorption drinking at low points and stops herb-box buying.
     */
    @ConfigItem(keyName = "overload", name = "Overload doses", description = "Overload doses to keep, 0 for none")
    default int overload() {
        return 0;
    }

    @ConfigItem(keyName = "absorption", name = "Absorption doses", description = "Absorption doses to keep, 0 for none")
    default int absorption() {
        return 0;
    }

    @ConfigItem(keyName = "herbBox", name = "Herb boxes", description = "Buy and open herb boxes with spare points")
    default boolean herbBox() {
        return false;
    }

    @ConfigItem(keyName = "powerSurge", name = "Power surge", description = "Pick power-ups and spec during a power surge")
    default boolean powerSurge() {
        return false;
    }

    @ConfigItem(keyName = "usePrayer", name = "Use prayer", description = "Flick prayers in the dream")
    default boolean usePrayer() {
        return false;
    }

    @ConfigItem(keyName = "protectFromMelee", name = "Protect from melee", description = "Flick protect from melee")
    default boolean protectFromMelee() {
        return false;
    }

    @ConfigItem(keyName = "perfectFlick", name = "Perfect flick", description = "Flick prayers perfectly")
    default boolean perfectFlick() {
        return false;
    }

    @ConfigItem(keyName = "switchAttackStyle", name = "Switch attack style", description = "Switch style once the trained skills are 99")
    default boolean switchAttackStyle() {
        return false;
    }

    @ConfigItem(keyName = "offensivePrayer", name = "Offensive prayer", description = "The offensive prayer to flick")
    default OffensivePrayer offensivePrayer() {
        return OffensivePrayer.PIETY;
    }

    @ConfigItem(keyName = "specGear", name = "Spec gear", description = "The gear setup for special attacks")
    default ConfigStorageBox<EquipmentSetup> specGear() {
        return new ConfigStorageBox<>();
    }

    /**
     * Maps each selectable offensive prayer to the game's Prayer; Lombok generates the constructor
     * and getPrayer().
     */
    @Getter
    @RequiredArgsConstructor
    enum OffensivePrayer {
        CHIVALRY(Prayer.CHIVALRY),
        PIETY(Prayer.PIETY);

        private final Prayer prayer;
    }
}
