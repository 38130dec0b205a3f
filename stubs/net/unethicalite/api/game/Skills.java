// Stand-in for the client API's skills: levels from host.Game (1 where unset).
package net.unethicalite.api.game;

import host.Game;
import net.runelite.api.Skill;

public final class Skills {
    private Skills() {
    }

    public static int getLevel(Skill skill) {
        return Game.levels.getOrDefault(skill, 1);
    }

    public static int getBoostedLevel(Skill skill) {
        return Game.boosted.getOrDefault(skill, getLevel(skill));
    }
}
