// Stand-in for the game client: sleeps do not really wait; they advance the game's one clock.
package org.dreambot.api.utilities;

import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.standin.Game;

public class Sleep {
    public static void sleep(long ms) {
        Game.sleep(ms);
    }

    public static boolean sleepUntil(Condition condition, long timeout) {
        return Game.sleepUntil(condition, timeout);
    }
}
