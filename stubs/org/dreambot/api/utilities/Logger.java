// Stand-in for the game client: the script log.
package org.dreambot.api.utilities;

import org.dreambot.standin.Game;

public class Logger {
    public static void log(Object message) {
        Game.out.println("[log] " + message);
    }
}
