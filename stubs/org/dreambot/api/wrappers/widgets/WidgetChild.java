// Stand-in for the game client: an interface control from the world file, shown always or only while its interface
// (bank, deposit box, trade's first screen, or the group an item opened) is open; a click can set or toggle a config
// and close its interface.
package org.dreambot.api.wrappers.widgets;

import java.util.Arrays;

import org.dreambot.standin.Game;

public class WidgetChild {
    public final int[] ids;
    public String text;
    public String[] actions = new String[0];
    public String when;
    public int[] config;
    public int toggle = -1;
    public boolean closes;

    public WidgetChild(int... ids) {
        this.ids = ids;
    }

    public boolean interact() {
        if (!Game.shown(this)) {
            return false;
        }
        Game.clickWidget(this);
        return true;
    }

    public boolean isVisible() {
        return Game.shown(this);
    }

    public String getText() {
        return text;
    }

    public String[] getActions() {
        return actions;
    }

    @Override
    public String toString() {
        return Arrays.toString(ids);
    }
}
