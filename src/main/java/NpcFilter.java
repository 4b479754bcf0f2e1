import org.dreambot.api.methods.filter.Filter;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;

/**
 * Matches an NPC that wants the player's attention: it interacts with the local player, who is not fighting it.
 */
public class NpcFilter implements Filter<NPC> {

    @Override
    public boolean match(NPC npc) {
        Player local = Players.getLocal();
        return npc != null && npc.isInteracting(local) && !local.isInteracting(npc);
    }
}
