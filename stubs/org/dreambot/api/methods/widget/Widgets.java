// Stand-in for the game client: finds the shown interface controls of the world file.
package org.dreambot.api.methods.widget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dreambot.api.wrappers.widgets.Widget;
import org.dreambot.api.wrappers.widgets.WidgetChild;
import org.dreambot.standin.Game;

public class Widgets {
    public static Widget getWidget(int id) {
        for (WidgetChild w : getVisibleChildren()) {
            if (w.ids[0] == id) {
                // An empty Widget here, unlike DreamBot, which returns the matching widget itself.
                return new Widget();
            }
        }
        return null;
    }

    public static WidgetChild getWidgetChild(int... ids) {
        for (WidgetChild w : getVisibleChildren()) {
            if (Arrays.equals(w.ids, ids)) {
                return w;
            }
        }
        return null;
    }

    public static List<WidgetChild> getWidgetChildrenContainingText(String text) {
        List<WidgetChild> found = new ArrayList<>();
        for (WidgetChild w : getVisibleChildren()) {
            if (w.getText() != null && w.getText().contains(text)) {
                found.add(w);
            }
        }
        return found;
    }

    public static List<WidgetChild> getVisibleChildren() {
        List<WidgetChild> found = new ArrayList<>();
        for (WidgetChild w : Game.widgets) {
            if (Game.shown(w)) {
                found.add(w);
            }
        }
        return found;
    }
}
