// Stand-in for the game client: runs one script; its key=value parameters are also read by getIntParam.
package org.dreambot.api.script;

import java.util.HashMap;
import java.util.Map;

import org.dreambot.standin.Game;

public final class ScriptManager {
    private static final ScriptManager MANAGER = new ScriptManager();
    private final Map<String, String> params = new HashMap<>();
    private AbstractScript script;
    private boolean running;
    private boolean paused;

    public static ScriptManager getScriptManager() {
        return MANAGER;
    }

    /** 0 when the parameter is absent or not a number. */
    public static int getIntParam(String key) {
        try {
            return Integer.parseInt(MANAGER.params.getOrDefault(key, "0").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Used by the host: the script it runs and the script's parameters. */
    public void start(AbstractScript script, String... params) {
        this.script = script;
        this.params.clear();
        for (String p : params) {
            int eq = p.indexOf('=');
            if (eq >= 0) {
                this.params.put(p.substring(0, eq), p.substring(eq + 1));
            }
        }
        running = true;
        paused = false;
    }

    public AbstractScript getCurrentScript() {
        return script;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isPaused() {
        return paused;
    }

    public void stop() {
        if (running) {
            running = false;
            Game.action("script stopped");
        }
    }
}
