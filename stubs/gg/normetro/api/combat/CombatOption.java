// Stand-in for the host's attack styles, each with the skills it trains.
package gg.normetro.api.combat;

import host.Game;
import net.runelite.api.Skill;

public enum CombatOption {
    ACCURATE(Skill.ATTACK),
    AGGRESSIVE(Skill.STRENGTH),
    DEFENSIVE(Skill.DEFENCE),
    CONTROLLED(Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE);

    private final Skill[] combatXP;

    CombatOption(Skill... combatXP) {
        this.combatXP = combatXP;
    }

    public Skill[] getCombatXP() {
        return combatXP.clone();
    }

    public void select() {
        Game.combatOption = this;
        Game.act("select style " + this);
    }
}
