// Stand-in for the game client: turns the client's solvers on and off.
package org.dreambot.api.randoms;

import org.dreambot.standin.Game;

public class RandomManager {
    public void disableSolver(RandomEvent event) {
        Game.loginSolver = false;
    }

    public void enableSolver(RandomEvent event) {
        Game.loginSolver = true;
    }
}
