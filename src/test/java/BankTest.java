import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.standin.Game;
import org.dreambot.standin.Host;
import org.junit.Test;

/** Banking: what a training task queues is deposited, and the bank task hands back to it. */
public class BankTest {

    private static final String BANK = "stubs/worlds/bank.world";

    @Test
    public void queuedItemsAreDepositedAndTheBankTaskHandsBack() throws Exception {
        AbstractScript script = Runs.start(BANK, "tasks=bank", "previousTask=woodcutting");
        BotState.depositList.add(new Trail("", 0));
        Host.loop(script, 20);
        String out = Runs.output();

        assertTrue(out.contains("] walk to (3162, 3487, 0)"));
        assertTrue(out.contains("] deposit box opened"));
        assertTrue(out.contains("] deposit box deposit inventory"));
        assertTrue(out.contains("] deposit box closed"));
        assertTrue(Inventory.isEmpty());
        assertEquals(120, Bank.count(""));
        assertEquals("the deposit box counts the profit: what left the inventory", 20 * 25 + 500, BotState.profit);
        assertEquals("woodcutting", BotState.currentTask);
        assertTrue(BotState.depositList.isEmpty());
    }

    @Test
    public void aTrailQueuedByWoodcuttingIsTheOneTheBankTaskDeposits() throws Exception {
        Runs.start(BANK, "tasks=woodcutting,bank");
        new WoodcuttingTask().execute();
        Trail queued = BotState.depositList.get(0);
        assertEquals(Arrays.asList(""), queued.getItems());

        BankTask bank = new BankTask();
        for (int i = 0; i < 30 && BotState.depositList.contains(queued); i++) {
            Game.sleep(bank.execute());
        }
        assertFalse(BotState.depositList.contains(queued));
        assertTrue(Runs.output().contains("] deposit box deposit inventory"));
        assertEquals(120, Bank.count(""));
    }

    @Test
    public void noTripForAnItemAlreadyHeldOrOneTheBankLacks() throws Exception {
        AbstractScript script = Runs.start(BANK, "tasks=bank", "previousTask=woodcutting");
        BotState.bankCounts = new HashMap<>();
        BotState.bankCounts.put("", 100);
        Trail held = new Trail(new ArrayList<>(Arrays.asList("")), 1);
        BotState.withdrawList.add(held);
        Host.loop(script, 1);
        assertTrue("logs are held already", held.getItems().isEmpty());
        assertEquals("woodcutting", BotState.currentTask);

        script = Runs.start(BANK, "tasks=bank", "previousTask=woodcutting");
        BotState.bankCounts = new HashMap<>();
        BotState.withdrawList.add(new Trail(new ArrayList<>(Arrays.asList("Oak logs")), 1, 2));
        Host.loop(script, 1);
        assertEquals("a required item the bank lacks ends the trip", "woodcutting", BotState.currentTask);
        assertFalse(Runs.output().contains("] walk to"));
    }
}
