/*
 * Tests the tasks that run outside the dream, and the order the manager runs tasks in, using the
 * same started plug-in and recorded host.Game actions as the in-dream tests.
 */
package fenvera.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Game;
import java.util.List;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import org.junit.jupiter.api.Test;

/** The tasks outside the dream, and the order the plug-in runs its tasks in. */
class OutsideTasksTest extends PluginCase {

    @Test
    void tasksRunByPriorityAndABlockingTaskThatActedEndsTheTick() {
        set("overload", 4);
        set("absorption", 20);
        Game.varbits.put(3953, 4);
        Game.varbits.put(3954, 20);
        Game.objects.add(new TileObject("Overload potion"));
        Game.objects.add(new TileObject("Absorption potion"));
        // Both take tasks could act, but the overload task has the higher priority (130 against
        // 120) and is blocking, so its single click ends the tick.
        plugin.getManager().tick();
        assertEquals(List.of("object Overload potion: Take"), Game.actions);

        Game.actions.clear();
        Game.bankPin = true;
        // The pin task holds the tick with no action and becomes the current task.
        plugin.getManager().tick();
        assertEquals("Waiting for pin", plugin.getManager().getCurrentTask());
        assertTrue(Game.actions.isEmpty());

        Game.bankPin = false;
        Game.instance = true;
        set("usePrayer", true);
        Game.level(Skill.PRAYER, 43);
        Game.widget(541, 15, -1, true);
        plugin.getManager().tick();
        // In the instance the prayer flick acts without ending the tick; Flick Rapid Heal then
        // acts and is named current, so the actions of both are recorded.
        assertEquals(List.of("flick [PIETY]", "first option widget 541:15:-1", "first option widget 541:15:-1"), Game.actions);
        assertEquals("Flick Rapid Heal", plugin.getManager().getCurrentTask());
    }

    @Test
    void bankPinHoldsTheTasks() {
        WaitForPinTask task = get(WaitForPinTask.class);
        assertFalse(run(task));
        Game.bankPin = true;
        assertTrue(run(task));
    }

    @Test
    void potionsAreRestockedFromTheShopUntilStorageHoldsTheSettings() {
        RestockPotionsTask task = get(RestockPotionsTask.class);
        set("overload", 4);
        set("absorption", 20);
        Game.varbits.put(3953, 4);
        Game.varbits.put(3954, 20);
        // Both storage varbits already match the settings, so nothing is restocked.
        assertFalse(run(task));

        Game.prayers.add(Prayer.PIETY);
        Game.varbits.put(3954, 0);
        // With varbit 3954 at 0, active prayers are turned off first.
        assertTrue(run(task));
        assertEquals(List.of("disable prayers"), Game.actions);

        // the reward chest's name is a hidden string, which yields ""
        Game.objects.add(new TileObject(""));
        // Each run does one step: the chest is opened, then a shop entry is bought. Entry 9 is
        // used while only 3954 falls short, and entry 6 once 3953 drops to 3.
        assertTrue(run(task));
        assertEquals(List.of("object : null"), Game.actions);

        Game.widget(206, 1, 1, true);
        Game.widget(206, 6, 6, true);
        Game.widget(206, 6, 9, true);
        assertTrue(run(task));
        assertEquals(List.of("widget 206:6:9: "), Game.actions);

        Game.varbits.put(3953, 3);
        assertTrue(run(task));
        assertEquals(List.of("widget 206:6:6: null"), Game.actions);

        Game.instance = true;
        assertFalse(run(task));
    }

    @Test
    void herbBoxesAreBoughtWith9500PointsForEachBoxLeftOf15() {
        BuyHerbBoxes task = get(BuyHerbBoxes.class);
        set("herbBox", true);
        Game.widget(206, 1, 1, true);
        Game.widget(206, 6, 20, true);
        Game.varbits.put(3961, 13);
        Game.varps.put(1060, 18999);
        // With 13 boxes, 15 - 13 = 2 are needed at 9500 points each, so 19000 is the least that
        // buys and 18999 falls short.
        assertFalse(run(task));

        Game.varps.put(1060, 19000);
        assertTrue(run(task));
        assertEquals(List.of("widget 206:6:20: null"), Game.actions);

        Game.varbits.put(3961, 15);
        assertFalse(run(task));

        Game.varbits.put(3961, 13);
        set("overload", 4);
        // An overload setting of 4 also stops the buying.
        assertFalse(run(task));
    }

    @Test
    void overloadDosesAreTakenFromStorage() {
        GetOverloadTask task = get(GetOverloadTask.class);
        set("overload", 4);
        Game.objects.add(new TileObject("Overload potion"));
        // Varbit 3953 at 0 blocks the take. At 10, the first run clicks Take, and once the prompt
        // is open the next run enters the 4 missing doses.
        assertFalse(run(task));

        Game.varbits.put(3953, 10);
        assertTrue(run(task));
        assertEquals(List.of("object Overload potion: Take"), Game.actions);

        Game.enterInput = true;
        assertTrue(run(task));
        assertEquals(List.of("enter amount 4"), Game.actions);

        Game.instance = true;
        assertFalse(run(task));
    }

    @Test
    void absorptionDosesAreTakenFromStorage() {
        GetAbsorptionTask task = get(GetAbsorptionTask.class);
        Game.varbits.put(3954, 50);
        Game.enterInput = true;
        // With the absorption setting at 0 nothing is missing, so even an open prompt is left
        // alone.
        assertFalse(run(task));

        set("absorption", 20);
        assertTrue(run(task));
        assertEquals(List.of("enter amount 20"), Game.actions);
    }

    @Test
    void dreamIsStartedOnlyUntilOneIsBought() {
        StartDream task = get(StartDream.class);
        assertFalse(run(task));

        Game.dialogOpen = true;
        Game.canContinue = true;
        assertTrue(run(task));
        assertEquals(List.of("continue dialog"), Game.actions);

        // Once varbit 3946 reads 1, the starter stops continuing dialog.
        Game.varbits.put(3946, 1);
        assertFalse(run(task));
    }

    @Test
    void boughtDreamIsEnteredByDrinkingThenAccepting() {
        EnterDreamTask task = get(EnterDreamTask.class);
        Game.objects.add(new TileObject("Potion"));
        // Without varbit 3946 set the potion is not drunk; once it is set, one run drinks and a
        // later run accepts the open interface.
        assertFalse(run(task));

        Game.varbits.put(3946, 1);
        assertTrue(run(task));
        assertEquals(List.of("object Potion: Drink"), Game.actions);

        Game.widget(129, 6, -1, true);
        assertTrue(run(task));
        assertEquals(List.of("first option widget 129:6:-1"), Game.actions);
    }
}
