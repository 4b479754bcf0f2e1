// Stand-in for the game client: which side-panel tab is open.
package org.dreambot.api.methods.tabs;

import org.dreambot.standin.Game;

public class Tabs {
    public static Tab getOpen() {
        return Game.openTab;
    }

    public static boolean isOpen(Tab tab) {
        return Game.openTab == tab;
    }

    public static boolean openWithMouse(Tab tab) {
        if (tab != null && tab != Game.openTab) {
            Game.openTab = tab;
            Game.action("open tab " + tab);
        }
        return tab != null;
    }
}
