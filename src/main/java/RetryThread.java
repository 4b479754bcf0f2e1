import java.util.HashSet;

import org.dreambot.api.methods.item.GroundItems;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;

/**
 * Started when the target dies: waits (bounded) until it is gone, then puts the items on and next to its last tile
 * into the task's loot set, fetched anew for each item since the task replaces the set after looting.
 */
public class RetryThread extends Thread {

    private final CombatLootTask task;

    public RetryThread(CombatLootTask task) {
        this.task = task;
    }

    protected NPC getTarget() {
        return CombatLootTask.getTargetNpc(task);
    }

    @SuppressWarnings("unchecked")
    protected HashSet<GroundItem> getLootSet() {
        return CombatLootTask.getLootSet(task);
    }

    @Override
    public void run() {
        NPC target = getTarget();
        if (target == null) {
            return;
        }
        Tile last = target.getTile();
        int waited = 0;
        do {
            Bot.waitMillis(600);
            waited += 600;
        } while (target.exists() && waited < 10000 && ScriptManager.getScriptManager().isRunning());
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                for (GroundItem item : GroundItems.getForTile(new Tile(last.getX() + dx, last.getY() + dy, last.getZ()))) {
                    getLootSet().add(item);
                }
            }
        }
    }
}
