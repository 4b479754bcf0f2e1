// Stand-in for the game client: the client's own solvers; LOGIN logs a logged-out player back in.
package org.dreambot.api.randoms;

public enum RandomEvent {
    LOGIN
}
