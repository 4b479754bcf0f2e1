import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.standin.Host;
import org.junit.Test;

/** Melee combat with looting from the start. */
public class CombatTest {

    @Test
    public void setsUpWalksToTheTargetsAndAttacks() throws Exception {
        String out = Runs.run("stubs/worlds/combat.world", 30, "tasks=combat");

        assertEquals("the best tiers to buy, one Trail for each slot but the cape", 7, BotState.purchaseList.size());
        assertEquals("and to withdraw, before and after the wait for the purchases", 14, BotState.withdrawList.size());
        assertTrue(out.contains("] walk to (3258, 3268, 0)"));
        assertTrue(out.contains("] hit monster ''"));
    }

    @Test
    public void attacksOnlyAttackableTargetsAndLootsWhatIsWorthIt() throws Exception {
        String out = Runs.fight(Runs.world("combat", "npc kind=other name=\"\" at=3257,3268 actions=\"\"",
                "item id=592 name=Ashes price=1", "ground 592 at=3259,3268"), 800, "tasks=combat",
                // without food the task loots only while its hitpoints last twice the session's minutes left; no breaks
                "minSessionLength=120000", "maxSessionLength=120000", "breakChance=0");
        int sessionEnd = out.indexOf("Next task", out.indexOf("Next task") + 1);
        String session = sessionEnd < 0 ? out : out.substring(0, sessionEnd);

        assertFalse("the NPC that cannot be attacked is left alone", session.contains("] interact other ''"));
        assertTrue(out.contains("] pick up 'Cowhide'"));
        assertFalse("worth less than the minimum loot value", out.contains("] pick up 'Ashes'"));
    }

    @Test
    public void aCapeIsBoughtOnceTheLevelAllowsOne() throws Exception {
        Runs.pastSetup("stubs/worlds/combat.world", "tasks=combat", "capeLevelRequirement=1");

        assertFalse("the cape, seventh in the task's slot order: the preferred one",
                BotState.purchaseList.get(6).getItems().isEmpty());
    }

    @Test
    public void aReturnToARouteWithNoFittingDestinationEndsTheTask() throws Exception {
        AbstractScript script = Runs.pastSetup("stubs/worlds/combat.world", "tasks=combat");
        int before = Runs.output().length();
        BotState.currentRoute = new Route("", 1, 1);
        Host.loop(script, 1);

        assertTrue(Runs.output().substring(before).contains("Next task"));
    }
}
