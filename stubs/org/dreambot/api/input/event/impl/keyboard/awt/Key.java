// Stand-in for the game client: keyboard keys.
package org.dreambot.api.input.event.impl.keyboard.awt;

public enum Key {
    SHIFT
}
