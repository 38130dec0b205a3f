// Stand-in for the client API's combat: special attack, weapon style and targets from host.Game.
package net.unethicalite.api.game;

import com.openosrs.client.util.WeaponStyle;
import host.Game;
import java.util.function.Predicate;
import net.runelite.api.NPC;

public final class Combat {
    private Combat() {
    }

    public static NPC getAttackableNPC(Predicate<NPC> filter) {
        // Only the filter, in list order; the client also checks that the NPC is attackable.
        return Game.npcs.stream().filter(filter).findFirst().orElse(null);
    }

    public static boolean isSpecEnabled() {
        return Game.specEnabled;
    }

    public static int getSpecEnergy() {
        return Game.specEnergy;
    }

    public static void toggleSpec() {
        Game.specEnabled = !Game.specEnabled;
        Game.act("toggle spec");
    }

    public static WeaponStyle getCurrentWeaponStyle() {
        return Game.weaponStyle;
    }
}
