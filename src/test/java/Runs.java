import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.standin.Game;
import org.dreambot.standin.Host;

/**
 * Runs TrainerScript in the stand-in client, as the README's start command does, and keeps what the run printed.
 */
final class Runs {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    private Runs() {
    }

    /** A sample world from stubs/worlds with lines added at its end; a line "-x" takes line x out instead. */
    static String world(String sample, String... lines) throws IOException {
        List<String> all = new ArrayList<>(Files.readAllLines(Paths.get("stubs/worlds/" + sample + ".world")));
        for (String line : lines) {
            if (line.startsWith("-")) {
                all.remove(line.substring(1));
            } else {
                all.add(line);
            }
        }
        Path file = Files.createTempFile(sample, ".world");
        file.toFile().deleteOnExit();
        Files.write(file, all);
        return file.toString();
    }

    static AbstractScript start(String world, String... params) throws Exception {
        OUT.reset();
        Game.out = new PrintStream(OUT, true);
        return Host.start(world, "TrainerScript", params);
    }

    /** A whole run: start, loops, exit; returns what it printed. */
    static String run(String world, int loops, String... params) throws Exception {
        AbstractScript script = start(world, params);
        Host.loop(script, loops);
        script.onExit();
        Host.finish();
        return output();
    }

    /**
     * Past the setup of a combat task, with a previous task whose name is not hidden: every hidden task name reads
     * "", so otherwise the task takes each loop for a return from the bank and fights only through its re-equip path.
     */
    static String fight(String world, int loops, String... params) throws Exception {
        AbstractScript script = pastSetup(world, params);
        BotState.previousTask = "bank";
        Host.loop(script, loops);
        Host.finish();
        return output();
    }

    /** A combat task started and run until its setup is done. */
    static AbstractScript pastSetup(String world, String... params) throws Exception {
        AbstractScript script = start(world, params);
        for (int i = 0; i < 20 && BotState.setupStage < 3; i++) {
            Host.loop(script, 1);
        }
        return script;
    }

    static String output() {
        return OUT.toString();
    }
}
