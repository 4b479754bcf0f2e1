// Stand-in for the game client: a stopwatch on the game's clock.
package org.dreambot.api.utilities;

import org.dreambot.standin.Game;

public class Timer {
    /**
     * Uses the virtual game clock, where the client's Timer uses system time.
     */
    private long start = Game.clock;
    private long pausedAt = -1;

    public long elapsed() {
        return (pausedAt >= 0 ? pausedAt : Game.clock) - start;
    }

    public void reset() {
        start = Game.clock;
        if (pausedAt >= 0) {
            pausedAt = Game.clock;
        }
    }

    public void pause() {
        if (pausedAt < 0) {
            pausedAt = Game.clock;
        }
    }

    public void resume() {
        if (pausedAt >= 0) {
            start += Game.clock - pausedAt;
            pausedAt = -1;
        }
    }
}
