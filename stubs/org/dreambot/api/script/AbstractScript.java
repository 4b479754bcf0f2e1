// Stand-in for the game client: the base of a script that the client runs.
package org.dreambot.api.script;

import org.dreambot.api.randoms.RandomManager;

public abstract class AbstractScript {
    private final RandomManager randomManager = new RandomManager();

    public void onStart() {
    }

    public void onStart(String... params) {
        onStart();
    }

    public abstract int onLoop();

    public void onExit() {
    }

    public RandomManager getRandomManager() {
        return randomManager;
    }
}
