import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.world.Location;
import org.dreambot.api.methods.world.Worlds;
import org.dreambot.api.script.AbstractScript;
import org.dreambot.standin.Host;
import org.junit.Test;

/** Bank trade between a worker and its mule, from the start. */
public class TradeTest {

    private static final String WORKER = "stubs/worlds/trade-worker.world";
    private static final String MULE = "stubs/worlds/trade-mule.world";
    private static final String HANDSHAKE = "stubs/worlds/trade-handshake.world";

    @Test
    public void workerTradesItsNotedItemsToTheMule() throws Exception {
        AbstractScript script = Runs.start(WORKER, "tasks=trade", "bankingEnabled=true", "coinCount=5000");
        Host.loop(script, 1);
        String out = Runs.output();

        assertTrue(out.contains(" x '' (noted)"));
        assertTrue(out.contains("] trade with 'Mulo' opens"));
        assertTrue(out.contains("] offer [''#1511 (noted)"));
        assertTrue(out.contains("] trade done"));
        assertEquals("what the mule offered", 3000, Inventory.count(""));
    }

    @Test
    public void workerDeclinesWhenTheMulesFreeSlotsAreNotShown() throws Exception {
        String world = Runs.world("trade-worker", "-widget 335,9 when=trade text=\"Mulo has 28 free inventory slots.\"");
        AbstractScript script = Runs.start(world, "tasks=trade", "bankingEnabled=true", "coinCount=5000");
        Host.loop(script, 1);
        String out = Runs.output();

        assertTrue(out.contains("] trade declined"));
        assertFalse(out.contains("] offer"));
    }

    @Test
    public void workerShortOfCoinsWalksTheHandshakeAndTheMuleSendsCoins() throws Exception {
        AbstractScript script = Runs.start(WORKER, "tasks=trade", "bankingEnabled=true");
        Host.loop(script, 1);
        String out = Runs.output();

        assertTrue(out.contains("] trade request from 'Mulo'"));
        assertFalse("nothing is withdrawn to deliver", out.contains("] withdraw"));
        assertEquals(3000, Inventory.count(""));
    }

    /** A schedule cycle for which the task's own prepareRun opens the mule's login window now, by the real clock. */
    private static long openCycle() {
        for (long cycle = 3_600_000; cycle < 30 * 3_600_000; cycle += 60_000) {
            BotState.scheduleCycle = cycle;
            new BankTradeTask();
            long now = System.currentTimeMillis() % cycle;
            if (now >= BotState.scheduleOffset && !(now > cycle / 2 && BotState.scheduleOffset < cycle / 2)) {
                return cycle;
            }
        }
        fail("no cycle opens the window");
        return 0;
    }

    /** Two loops of the mule: the first run's refill and logout, then the session in a login window open now. */
    private static String muleRunInItsWindow(String world) throws Exception {
        Runs.start(world, "tasks=trade", "loginMode=true");
        AbstractScript script = Runs.start(world, "tasks=trade", "loginMode=true", "scheduleCycle=" + openCycle());
        Host.loop(script, 2);
        return Runs.output();
    }

    @Test
    public void muleLogsInInItsWindowAcceptsTheTradeAndLogsOut() throws Exception {
        String out = muleRunInItsWindow(MULE);

        int refill = out.indexOf("] withdraw 50000 x ''");
        int logout = out.indexOf("] log out");
        int login = out.indexOf("] log in");
        int trade = out.indexOf("] trade done: gave [], got [''#1511 x12]");
        assertTrue(0 < refill && refill < logout && logout < login && login < trade);
        assertTrue(out.indexOf("] hop to world") > login);
        assertTrue("logs out again after the session", out.lastIndexOf("] log out") > trade);
    }

    @Test
    public void muleGivesCoinsToTheWorkerThatWalkedTheHandshake() throws Exception {
        String out = muleRunInItsWindow(HANDSHAKE);

        int login = out.indexOf("] log in");
        int noted = out.indexOf("[log] Worker", login);
        int trade = out.indexOf("] trade with 'Worker' opens");
        int done = out.indexOf("] trade done: gave [''#995 x1], got []");
        assertTrue(0 < login && login < noted && noted < trade && trade < done);
        assertTrue(out.lastIndexOf("] log out") > done);
    }

    /**
     * The first worker on its drop tile does not answer; while the mule waits for it (a wait that counts real time,
     * some seconds here), a second worker reaches its own drop tile: for Second, (3014,3355) and then (3014,3356).
     */
    @Test
    public void muleGoesOnToTheNextWorkerWhenOneDoesNotAnswer() throws Exception {
        String out = muleRunInItsWindow(Runs.world("trade-handshake",
                "-other name=Worker at=3009,3352 trades moves=3012,3356@30000",
                "other name=Worker at=3009,3352 moves=3012,3356@30000",
                "other name=Second at=3014,3355 trades moves=3014,3356@31000"));

        assertTrue(out.contains("] trade request to 'Worker' gets no answer"));
        assertTrue(out.contains("] trade done: gave [''#995 x1], got []"));
    }

    @Test
    public void bothSidesWorkOutTheSameLoginTimeWorldAndPlace() throws Exception {
        Runs.start(MULE, "tasks=trade", "loginMode=true");
        long muleLogin = BotState.scheduleOffset;
        int muleWorld = BotState.selectedWorld;
        Tile muleMeeting = BotState.destination.getTile();

        Runs.start(WORKER, "tasks=trade", "bankingEnabled=true");
        assertEquals(muleLogin, BotState.scheduleOffset);
        assertEquals(muleWorld, BotState.selectedWorld);
        assertEquals(muleMeeting, BotState.destination.getTile());
    }

    @Test
    public void theWorldFilterFollowsTheAustraliaOption() throws Exception {
        Runs.start(WORKER, "tasks=trade", "boolOptions.=true");
        assertEquals(Location.AUSTRALIA, Worlds.getWorld(BotState.selectedWorld).getLocation());
        Runs.start(WORKER, "tasks=trade", "boolOptions.=false");
        assertFalse(Location.AUSTRALIA.equals(Worlds.getWorld(BotState.selectedWorld).getLocation()));
        assertTrue(Worlds.getWorld(BotState.selectedWorld).isF2P());
    }

    @Test(timeout = 20000)
    public void withdrawingLeavesAboutTheReserveInTheBank() throws Exception {
        Runs.start(WORKER, "tasks=trade", "settings.=10");
        new BankTradeTask().withdrawItems();
        assertTrue(Bank.count("") >= 8 && Bank.count("") <= 12);

        Runs.start(Runs.world("trade-worker", "-bank 1511:40", "bank 1511:5"), "tasks=trade", "settings.=10");
        new BankTradeTask().withdrawItems();
        assertEquals("no more than the reserve: nothing is taken", 5, Bank.count(""));
    }
}
