import java.util.HashSet;

import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.items.GroundItem;

/**
 * RetryThread's work for the ranged task.
 */
public class LootThread extends RetryThread {

    private final RangedCombatTask task;

    public LootThread(RangedCombatTask task) {
        super(null);
        this.task = task;
    }

    @Override
    protected NPC getTarget() {
        return RangedCombatTask.getTargetOf(task);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected HashSet<GroundItem> getLootSet() {
        return RangedCombatTask.getLootSetOf(task);
    }
}
