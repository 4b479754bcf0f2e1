// Stand-in for the game client: the stand-in world has no multi-combat areas.
package org.dreambot.api.methods.combat;

public class Combat {
    public static boolean isInMultiCombat() {
        return false;
    }
}
