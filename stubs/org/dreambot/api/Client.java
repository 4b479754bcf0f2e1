// Stand-in for the game client: the client itself (view size, login state, signed-in member).
package org.dreambot.api;

import org.dreambot.api.methods.ForumUser;
import org.dreambot.core.Instance;
import org.dreambot.standin.Game;

public class Client {
    public static Instance getInstance() {
        return Instance.getInstance();
    }

    public static ForumUser getForumUser() {
        return new ForumUser(Game.memberId);
    }

    public static int getViewportWidth() {
        // Fixed at 765 here, where DreamBot reports the current game view width.
        return 765;
    }

    public static int getViewportHeight() {
        return 503;
    }

    public static int getLoginIndex() {
        return Game.loggedIn ? 10 : 0;
    }

    public static boolean isLoggedIn() {
        return Game.loggedIn;
    }

    public static boolean logout() {
        if (Game.loggedIn) {
            Game.loggedIn = false;
            Game.action("log out");
        }
        return true;
    }
}
