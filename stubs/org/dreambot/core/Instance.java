// Stand-in for the game client: the running client instance and its canvas.
package org.dreambot.core;

import java.awt.AWTEvent;
import java.awt.Canvas;

import org.dreambot.api.script.ScriptManager;
import org.dreambot.standin.Game;

public final class Instance {
    private static final Instance INSTANCE = new Instance();
    private static Canvas canvas;

    public static Instance getInstance() {
        return INSTANCE;
    }

    public ScriptManager getScriptManager() {
        return ScriptManager.getScriptManager();
    }

    /**
     * Only logs the event id instead of dispatching it to the canvas.
     */
    public static void dispatchCanvasEvent(AWTEvent event) {
        Game.action("canvas event " + event.getID());
    }

    public static Canvas getCanvas() {
        if (canvas == null) {
            canvas = new Canvas();
        }
        return canvas;
    }
}
