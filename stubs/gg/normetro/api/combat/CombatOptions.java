// Stand-in for the host's attack-style look-up: the current style in host.Game, and styles by what they train.
package gg.normetro.api.combat;

import host.Game;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import net.runelite.api.Skill;

public final class CombatOptions {
    private CombatOptions() {
    }

    public static CombatOption getCurrent() {
        return Game.combatOption;
    }

    public static List<CombatOption> getByCombatXP(Skill[] skills) {
        return Arrays.stream(CombatOption.values())
                .filter(option -> Arrays.equals(option.getCombatXP(), skills))
                .collect(Collectors.toList());
    }
}
