// Stand-in for the game client: an NPC or a player, with hitpoints and a character it interacts with.
package org.dreambot.api.wrappers.interactive;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.standin.Game;

public abstract class Character extends Entity {
    public int hp = 10;
    public int maxHp = 10;
    public int level = 3;
    /** Whom it fights or talks to, or null. */
    public Character interacting;

    public boolean isInCombat() {
        return Game.inCombat(this);
    }

    public int getHealthPercent() {
        return maxHp <= 0 ? 0 : Math.max(0, hp) * 100 / maxHp;
    }

    public boolean isMoving() {
        return this == Game.local && Game.destination != null;
    }

    public boolean isAnimating() {
        return getAnimation() != -1;
    }

    public int getAnimation() {
        return this == Game.local ? Game.animation() : -1;
    }

    public boolean isHealthBarVisible() {
        return isInCombat();
    }

    public int getLevel() {
        return level;
    }

    public boolean canReach(Tile t) {
        return Game.canReach(t);
    }

    public boolean isInteracting(Character other) {
        return interacting == other && exists && hp > 0;
    }

    public boolean interact(String action, boolean rightClick, boolean forceRightClick, Condition interrupt) {
        return Game.interact(this);
    }
}
