// Stand-in for the game client's skills.
package net.runelite.api;

public enum Skill {
    ATTACK, STRENGTH, DEFENCE, HITPOINTS, PRAYER
}
