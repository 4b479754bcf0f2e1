// Stand-in for the game client: free quests; the world file says which are finished.
package org.dreambot.api.methods.quest.book;

import org.dreambot.standin.Game;

public enum FreeQuest {
    DRAGON_SLAYER;

    public boolean isFinished() {
        return Game.finishedQuests.contains(this);
    }
}
