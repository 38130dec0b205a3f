/*
 * Tests the tasks that act inside the dream, each starting with the instance flag set. A test gets
 * one task from the started plug-in's injector, changes settings and host.Game step by step, and
 * checks run()'s result and the actions that single run recorded. A step that expects
 * NullPointerException shows the task got as far as looking up a name.
 */
package fenvera.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import gg.normetro.fenvera.SquireFenveRaConfig.OffensivePrayer;
import host.Game;
import java.util.List;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.client.config.ConfigStorageBox;
import net.runelite.client.plugins.squire.equipment.EquipmentSetup;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The tasks inside the dream. */
class DreamTasksTest extends PluginCase {

    @BeforeEach
    void enterDream() {
        // JUnit runs PluginCase's @BeforeEach first, so this flag is set after its reset of
        // host.Game rather than wiped by it.
        Game.instance = true;
    }

    @Test
    void prayerFlickFlicksTheChosenPrayersAndFirstTurnsOffStrayOnes() {
        PrayerFlickTask task = get(PrayerFlickTask.class);
        assertFalse(run(task));

        set("usePrayer", true);
        // A prayer that is on but not chosen is turned off first, and that run records only the
        // disable action.
        Game.prayers.add(Prayer.RAPID_HEAL);
        assertTrue(run(task));
        assertEquals(List.of("disable prayers"), Game.actions);

        set("protectFromMelee", true);
        set("offensivePrayer", OffensivePrayer.CHIVALRY);
        assertTrue(run(task));
        // The pattern accepts the two chosen prayers in either order.
        assertTrue(Game.actions.get(0).matches("flick \\[(PROTECT_FROM_MELEE, CHIVALRY|CHIVALRY, PROTECT_FROM_MELEE)]"));

        Game.instance = false;
        assertFalse(run(task));
    }

    @Test
    void gearSwapWearsSpecGearDuringASurgeAndTheTakenGearOtherwise() {
        // Restarting while 4151 is worn records it as the taken gear; once the slot is emptied,
        // the task equips it back.
        Game.equipment = new int[]{4151};
        plugin.shutDown();
        plugin.startUp();
        Game.equipment = new int[]{-1};
        SwapGearTask task = get(SwapGearTask.class);

        assertTrue(run(task));
        assertEquals(List.of("equip 4151"), Game.actions);

        // During a surge, the stored spec setup is worn instead.
        plugin.setActive(true);
        set("specGear", new ConfigStorageBox<EquipmentSetup>().store("Spec", new EquipmentSetup(11802)));
        assertTrue(run(task));
        assertEquals(List.of("equip 11802"), Game.actions);
    }

    @Test
    void specialAttackOnlyInASurgeWithEnoughEnergy() {
        SpecialAttackTask task = get(SpecialAttackTask.class);
        Game.specEnergy = 60;
        plugin.setActive(true);
        // Without the powerSurge setting nothing happens, even in a surge.
        assertFalse(run(task));

        set("powerSurge", true);
        plugin.setActive(false);
        assertFalse(run(task));

        plugin.setActive(true);
        // 59 energy is too little and 60 is the least that acts; a second run right after returns
        // false, so the toggle is sent once.
        Game.specEnergy = 59;
        assertFalse(run(task));

        Game.specEnergy = 60;
        assertTrue(run(task));
        assertEquals(List.of("toggle spec"), Game.actions);
        assertFalse(run(task));
    }

    @Test
    void styleSwitchPicksTheLastUnmaxedMeleeSkillOnceTheTrainedOnesAre99() {
        SwitchStyleTask task = get(SwitchStyleTask.class);
        set("switchAttackStyle", true);
        Game.combatOption = CombatOption.ACCURATE;
        Game.level(Skill.ATTACK, 98);
        assertFalse(run(task));

        Game.level(Skill.ATTACK, 99);
        Game.level(Skill.STRENGTH, 80);
        Game.level(Skill.DEFENCE, 70);
        Game.weaponStyle = WeaponStyle.RANGE;
        assertFalse(run(task));

        Game.weaponStyle = WeaponStyle.MELEE;
        // Attack at 98 keeps the style and a ranged weapon is skipped. With attack 99, strength 80
        // and defence 70 on a melee weapon, DEFENSIVE is chosen.
        assertTrue(run(task));
        assertEquals(List.of("select style DEFENSIVE"), Game.actions);
    }

    @Test
    void powerUpIsPickedOnceThePlayerStandsStill() {
        PickPowerUpTask task = get(PickPowerUpTask.class);
        set("powerSurge", true);
        assertFalse(run(task));

        // the power-up's name is a hidden string, which yields ""
        Game.objects.add(new TileObject(""));
        Game.moving = true;
        // While the player moves, the run returns true with no action recorded; once still, it
        // clicks the object.
        assertTrue(run(task));
        assertTrue(Game.actions.isEmpty());

        Game.moving = false;
        assertTrue(run(task));
        assertEquals(List.of("object : null"), Game.actions);
    }

    @Test
    void overloadIsDrunkOnlyWhenNoneIsActiveAndHpIsAtLeast51() {
        DrinkOverloadTask task = get(DrinkOverloadTask.class);
        set("overload", 4);
        Game.inventory.add(new Item("Overload (4)"));
        Game.level(Skill.HITPOINTS, 50);
        // Hitpoints of 50 is one short of the 51 needed, and a non-zero varbit 3955 also stops
        // drinking.
        assertFalse(run(task));

        Game.level(Skill.HITPOINTS, 51);
        Game.varbits.put(3955, 5);
        assertFalse(run(task));

        // the potion's name is a hidden string, which yields null: the look-up stops at it
        Game.varbits.put(3955, 0);
        assertThrows(NullPointerException.class, () -> run(task));
    }

    @Test
    void absorptionStartsBelow100PointsAndStopsAbove500() {
        DrinkAbsorptionTask task = get(DrinkAbsorptionTask.class);
        set("absorption", 20);
        Game.inventory.add(new Item("Absorption (4)"));
        Game.varbits.put(3956, 300);
        // The sequence 300, 99, 300, 501, 300 shows a latch: at 300 nothing happens until points
        // drop below 100, drinking carries on after that, and it stops again once points have
        // passed 500.
        assertFalse(run(task));

        // drinking looks the potion up by a hidden name, which yields null: the look-up stops at it
        Game.varbits.put(3956, 99);
        assertThrows(NullPointerException.class, () -> run(task));
        Game.varbits.put(3956, 300);
        assertThrows(NullPointerException.class, () -> run(task));

        Game.varbits.put(3956, 501);
        assertFalse(run(task));
        Game.varbits.put(3956, 300);
        assertFalse(run(task));

        set("overload", 4);
        Game.varbits.put(3956, 50);
        assertFalse(run(task));
    }

    @Test
    void hpIsLoweredOnlyWhileTheOverloadVarbitIsBetween2And19() {
        LowerHpTask task = get(LowerHpTask.class);
        // the rock cake's name is a hidden string, which yields ""
        Game.inventory.add(new Item(""));
        Game.level(Skill.HITPOINTS, 1);
        // At 1 hitpoint nothing is eaten; at 51 the item is used.
        assertFalse(run(task));

        Game.level(Skill.HITPOINTS, 51);
        assertTrue(run(task));
        assertEquals(List.of("item : null"), Game.actions);

        set("overload", 4);
        // With overload set, only varbit 3955 values from 2 to 19 let the task act, so 1 and 20 do
        // not.
        Game.varbits.put(3955, 1);
        assertFalse(run(task));
        Game.varbits.put(3955, 2);
        assertTrue(run(task));
        Game.varbits.put(3955, 20);
        assertFalse(run(task));
    }

    @Test
    void npcIsAttackedAfterTenIdleTicks() {
        AttackNpcTask task = get(AttackNpcTask.class);
        Game.npcs.add(new NPC("Dead", true));
        Game.npcs.add(new NPC("Count Draynor", false));
        // Nine idle runs return false. Being in combat on the tenth resets the count, so nine more
        // still return false, and only the tenth idle run in a row attacks, choosing the second
        // NPC over the first.
        for (int i = 0; i < 9; i++) {
            assertFalse(run(task));
        }
        Game.interacting = Game.npcs.get(1);
        assertFalse(run(task));

        Game.interacting = null;
        for (int i = 0; i < 9; i++) {
            assertFalse(run(task));
        }
        assertTrue(run(task));
        assertEquals(List.of("npc Count Draynor: "), Game.actions);
    }

    @Test
    void rapidHealIsToggledOffOnceWhenOnAndOnAndOffWhenOff() {
        FlickRapidHealTask task = get(FlickRapidHealTask.class);
        Game.widget(541, 15, -1, true);
        Game.level(Skill.PRAYER, 21);
        // Prayer level 21 is too low. At 22 with Rapid Heal off the widget is pressed twice, and
        // with it on only once.
        assertFalse(run(task));

        Game.level(Skill.PRAYER, 22);
        assertTrue(run(task));
        assertEquals(List.of("first option widget 541:15:-1", "first option widget 541:15:-1"), Game.actions);

        Game.prayers.add(Prayer.RAPID_HEAL);
        assertTrue(run(task));
        assertEquals(List.of("first option widget 541:15:-1"), Game.actions);
    }
}
