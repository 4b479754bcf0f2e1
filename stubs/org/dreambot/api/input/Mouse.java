// Stand-in for the game client: the mouse position, which may lie outside the game view.
package org.dreambot.api.input;

import java.awt.Point;

import org.dreambot.standin.Game;

public class Mouse {
    public static int getX() {
        return Game.mouse.x;
    }

    public static int getY() {
        return Game.mouse.y;
    }

    public static boolean move(Point p) {
        // Jumps at once here, unlike DreamBot's move, which moves the cursor there gradually.
        Game.mouse = new Point(p);
        Game.action("mouse move to " + p.x + "," + p.y);
        return true;
    }

    public static boolean hop(Point p) {
        Game.mouse = new Point(p);
        Game.action("mouse hop to " + p.x + "," + p.y);
        return true;
    }

    public static boolean click(Point p, boolean rightClick) {
        Game.mouse = new Point(p);
        Game.action((rightClick ? "right-click " : "click ") + p.x + "," + p.y);
        return true;
    }
}
