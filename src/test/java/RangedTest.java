import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.standin.Host;
import org.junit.Test;

/** Ranged combat with looting from the start. */
public class RangedTest {

    @Test
    public void queuesGearAndAmmunitionForTheSessionThenAttacks() throws Exception {
        String out = Runs.run("stubs/worlds/ranged.world", 40, "tasks=ranged");

        Trail ammunition = BotState.purchaseList.get(5);
        assertEquals("an arrow every 1.5 s of the session", (int) (BotState.sessionLength / 1500.0), ammunition.getIndex());
        assertEquals("all the arrows the bank has", 0, BotState.withdrawList.get(5).getIndex());
        assertTrue(out.contains("] hit monster ''"));
    }

    @Test
    public void withoutArrowsTheTaskEndsBeforeFighting() throws Exception {
        String out = Runs.run(Runs.world("ranged", "-equipment 882:300"), 60, "tasks=ranged");

        assertFalse(out.contains("] hit monster"));
        assertTrue(BotState.setupStage <= 3);
        assertTrue("ends and starts over", out.indexOf("Next task") != out.lastIndexOf("Next task"));
    }

    @Test
    public void looterThreadCollectsTheDropsAndTheValuableOnesArePickedUp() throws Exception {
        // as in CombatTest: a short session, so that the hitpoints allow looting without food, and no breaks
        String out = Runs.fight(Runs.world("ranged", "item id=592 name=Ashes price=1", "ground 592 at=3259,3268"), 800,
                "tasks=ranged", "minSessionLength=120000", "maxSessionLength=120000", "breakChance=0");

        assertTrue(out.contains("] pick up 'Cowhide'"));
        assertFalse(out.contains("] pick up 'Ashes'"));
    }

    @Test
    public void aCapeIsQueuedOnceTheLevelAllowsOne() throws Exception {
        Runs.pastSetup("stubs/worlds/ranged.world", "tasks=ranged", "capeLevelRequirement=1");

        assertFalse("the cape, eighth in the task's slot order: the preferred one",
                BotState.purchaseList.get(7).getItems().isEmpty());
    }

    @Test
    public void aReturnToARouteWithNoFittingDestinationEndsTheTask() throws Exception {
        AbstractScript script = Runs.pastSetup("stubs/worlds/ranged.world", "tasks=ranged");
        int before = Runs.output().length();
        BotState.currentRoute = new Route("", 1, 1);
        Host.loop(script, 1);

        assertTrue(Runs.output().substring(before).contains("Next task"));
    }
}
