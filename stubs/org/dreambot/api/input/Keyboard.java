// Stand-in for the game client: the keys the world file holds down.
package org.dreambot.api.input;

import org.dreambot.api.input.event.impl.keyboard.awt.Key;
import org.dreambot.standin.Game;

public class Keyboard {
    public static boolean isHeld(Key key) {
        return Game.heldKeys.contains(key);
    }
}
