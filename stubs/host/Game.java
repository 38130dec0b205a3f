// Stand-in for the game itself: the world the plug-in reads, and a record of every action it takes.
package host;

import com.openosrs.client.util.WeaponStyle;
import gg.normetro.api.combat.CombatOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.runelite.api.Item;
import net.runelite.api.NPC;
import net.runelite.api.Prayer;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.widgets.Widget;

public final class Game {
    public static boolean instance;
    public static Map<Integer, Integer> varbits;
    public static Map<Integer, Integer> varps;
    public static List<Item> inventory;
    public static int[] equipment;
    public static List<NPC> npcs;
    public static List<TileObject> objects;
    public static Map<String, Widget> widgets;
    public static boolean dialogOpen, canContinue, enterInput;
    public static String dialogText;
    public static List<String> dialogOptions;
    public static Set<Prayer> prayers;
    public static Map<Skill, Integer> levels, boosted;
    public static int specEnergy;
    public static boolean specEnabled, moving, bankPin;
    public static Object interacting;
    public static WeaponStyle weaponStyle;
    public static CombatOption combatOption;
    public static List<String> actions;

    static {
        reset();
    }

    private Game() {
    }

    /** Puts the world back to an empty one: outside the dream, nothing held, every level 1. */
    public static void reset() {
        instance = false;
        varbits = new HashMap<>();
        varps = new HashMap<>();
        inventory = new ArrayList<>();
        // Fourteen equipment slots, each -1 while empty; EquipmentSetup.get copies this array, and
        // Gear.swapTo treats any id not in it as not worn.
        equipment = new int[14];
        Arrays.fill(equipment, -1);
        npcs = new ArrayList<>();
        objects = new ArrayList<>();
        widgets = new HashMap<>();
        dialogOpen = canContinue = enterInput = false;
        dialogText = "";
        dialogOptions = new ArrayList<>();
        prayers = new HashSet<>();
        levels = new HashMap<>();
        boosted = new HashMap<>();
        specEnergy = 0;
        specEnabled = moving = bankPin = false;
        interacting = null;
        weaponStyle = WeaponStyle.MELEE;
        combatOption = null;
        actions = new ArrayList<>();
    }

    public static void act(String action) {
        actions.add(action);
    }

    /**
     * Stores the widget under the key "group:child:index" that Widgets.get reads; pass index -1 to
     * make the widget reachable through the two-argument lookup.
     */
    public static void widget(int group, int child, int index, boolean visible) {
        widgets.put(group + ":" + child + ":" + index, new Widget(group, child, index, visible));
    }

    public static void level(Skill skill, int level) {
        levels.put(skill, level);
        boosted.put(skill, level);
    }
}
