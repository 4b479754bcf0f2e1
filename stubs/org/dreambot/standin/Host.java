// Stand-in for the game client: the host that does the client's part of a run. It loads a world file, creates the
// script class named on its command line, starts it with the script parameters, loops it until it stops or the loop
// budget is spent, and prints the end state.
//
//   java -cp target/classes org.dreambot.standin.Host <world file> <loops> <script class> [key=value ...]
package org.dreambot.standin;

import java.util.Arrays;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.script.listener.ChatListener;

public final class Host {
    public static final int LOOP_MS = 100;
    private Host() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 3) {
            System.err.println("usage: Host <world file> <loops> <script class> [key=value ...]");
            System.exit(2);
        }
        run(args[0], Integer.parseInt(args[1]), args[2], Arrays.copyOfRange(args, 3, args.length));
        System.exit(0);
    }

    public static AbstractScript run(String worldFile, int loops, String scriptClass, String... params) throws Exception {
        AbstractScript script = start(worldFile, scriptClass, params);
        try {
            loop(script, loops);
            script.onExit();
        } finally {
            finish();
        }
        return script;
    }

    /** Loads the world and starts the script: the client's part up to the first loop. */
    public static AbstractScript start(String worldFile, String scriptClass, String... params) throws Exception {
        WorldFile.load(worldFile);
        AbstractScript script = (AbstractScript) Class.forName(scriptClass).getDeclaredConstructor().newInstance();
        ScriptManager.getScriptManager().start(script, params);
        if (script instanceof ChatListener) {
            Game.chat = (ChatListener) script;
        }
        if (params.length > 0) {
            script.onStart(params);
        } else {
            script.onStart();
        }
        return script;
    }

    /**
     * Loops the script, sleeping the delay each loop returns, until it stops or the loops are spent. A loop takes at
     * least LOOP_MS on the clock, as the work of a loop takes time in a real client too.
     */
    public static void loop(AbstractScript script, int loops) {
        for (int i = 0; i < loops && ScriptManager.getScriptManager().isRunning(); i++) {
            long start = Game.clock;
            int delay = script.onLoop();
            Game.sleep(Math.max(delay, LOOP_MS - (Game.clock - start)));
        }
    }

    /** Stops the run and prints the end state. */
    public static void finish() {
        ScriptManager.getScriptManager().stop();
        Game.stop();
        Game.printState();
    }
}
