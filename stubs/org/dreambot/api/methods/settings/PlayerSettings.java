// Stand-in for the game client: config values from the world file, changed by widget clicks.
package org.dreambot.api.methods.settings;

import org.dreambot.standin.Game;

public class PlayerSettings {
    public static int getConfig(int id) {
        return Game.configs.getOrDefault(id, 0);
    }
}
