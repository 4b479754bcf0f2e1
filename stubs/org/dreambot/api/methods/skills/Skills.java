// Stand-in for the game client: skill levels from the world file (1, and 10 hitpoints, when it gives none).
package org.dreambot.api.methods.skills;

import org.dreambot.standin.Game;

public class Skills {
    public static int getRealLevel(Skill skill) {
        return Game.levels.getOrDefault(skill, skill == Skill.HITPOINTS ? 10 : 1);
    }

    public static int getBoostedLevel(Skill skill) {
        return skill == Skill.HITPOINTS ? Game.local.hp : getRealLevel(skill);
    }

    public static int getTotalLevel() {
        int total = 0;
        for (Skill s : Skill.values()) {
            total += getRealLevel(s);
        }
        return total;
    }

    public static boolean hoverSkill(Skill skill) {
        Game.action("hover skill " + skill);
        return skill != null;
    }
}
