/*
 * Runs the woodcutting task on world files through Runs and checks both the text the run gives
 * back and the BotState it leaves behind. The first test runs the woods world with 200 as the run
 * argument. It then expects an axe wield, a walk, a chop, a full inventory and a deposit queue
 * handed to banking. The second test starts a world that has one extra tree and asks
 * findNearestTree which tree belongs to the route's spot. The third test compares an
 * attack-level-1 world with the plain woods world to see when the axe is wielded.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.equipment.Equipment;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.junit.Test;

/** Woodcutting from the start: walk to the route's spot, chop the tree chosen, queue the logs for the bank. */
public class WoodcuttingTest {

    private static final String WOODS = "stubs/worlds/woodcutting.world";

    @Test
    public void chopsUntilFullThenQueuesTheLogsForTheBank() throws Exception {
        // Each assertTrue below searches out for one logged action, so a change to the log's
        // wording breaks these checks.
        String out = Runs.run(WOODS, 200, "tasks=woodcutting");

        assertTrue(out.contains("] wield ''#1351"));
        assertTrue("walks to the route's nearest spot", out.contains("] walk to (3280, 3428, 0)"));
        assertTrue(out.contains("] interact tree ''"));
        assertTrue(out.contains("] chopped ''#1511"));
        assertTrue(Inventory.isFull());
        assertTrue(BotState.depositList.size() >= 6);
        Trail last = BotState.depositList.get(BotState.depositList.size() - 1);
        // The queue's last Trail must carry MiningTask.oreTable's name as its first element.
        assertEquals("the ore table's name is queued last", MiningTask.oreTable.getName(), last.getFirst());
        assertEquals("handed on to the bank task, walking anew", 0, BotState.walkStage);
        assertEquals(BotState.currentTask, BotState.previousTask);
    }

    @Test
    public void theNearestTreeIsTakenAtTheSpot() throws Exception {
        // The added tree at 3266,3424 is not the answer. The search is centred on the route
        // destination nearest the player's tile, so a tree at x 3278 is expected instead.
        Runs.start(Runs.world("woodcutting", "object kind=tree name=\"\" at=3266,3424 gives=1511 actions=\"\""), "tasks=woodcutting");
        GameObject atSpot = new WoodcuttingTask().findNearestTree(BotState.currentRoute.getNearestDestination(
                org.dreambot.standin.Game.local.getTile()), "");
        assertEquals("the tree by the player is too far from the spot", 3278, atSpot.getX());
    }

    @Test
    public void theAxeIsWieldedOnlyWhenTheLevelsAllowIt() throws Exception {
        // The antiban examines inventory items, and the stand-in cannot tell an examine from a wield: both are "".
        Runs.run(Runs.world("woodcutting", "skill ATTACK 1"), 10, "tasks=woodcutting", "examineChance=0");
        assertTrue("the levels stored reach 35, under the best tier's 41 - 1", Equipment.isSlotEmpty(EquipmentSlot.WEAPON.getSlot()));
        // The same world without the attack override does put the axe in the weapon slot.
        Runs.run(WOODS, 10, "tasks=woodcutting");
        assertFalse(Equipment.isSlotEmpty(EquipmentSlot.WEAPON.getSlot()));
    }
}
