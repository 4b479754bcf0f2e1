import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.dreambot.api.wrappers.widgets.message.Message;
import org.dreambot.api.wrappers.widgets.message.MessageType;
import org.dreambot.standin.Game;
import org.junit.Test;

/** The start: settings, registered nodes, the first task, the antiban and the nodes running each loop. */
public class StartTest {

    @Test
    public void startLoadsSettingsRegistersTheNodeAndRunsIt() throws Exception {
        String out = Runs.run("stubs/worlds/woodcutting.world", 40, "tasks=woodcutting", "shiftChance=100");

        assertTrue(out.contains("[log] Settings loaded"));
        assertTrue(out.contains("[log] Registered task node: WoodcuttingTask"));
        assertTrue(out.contains("[log] Next task: ''"));
        assertTrue("antiban moves the mouse off the game", out.contains("] mouse hop to"));
        assertTrue("the woodcutting node walks to its spot", out.contains("] walk to (3280, 3428, 0)"));
        assertEquals(WoodcuttingTask.treeTable.getName(), BotState.currentTask);
        assertEquals(3, BotState.setupStage);
    }

    @Test
    public void schedulerPicksTheRouteTheLevelAllowsAndResetsTheSession() throws Exception {
        Runs.start("stubs/worlds/woodcutting.world", "tasks=woodcutting", "skillLevels.=20");
        assertEquals(15, BotState.currentRoute.getMinLevel());
        BotState.setupStage = 3;
        BotState.walkStage = 2;
        BotState.skillLevels.put("", 75);
        BotState.finishTask();
        assertEquals(60, BotState.currentRoute.getMinLevel());
        assertEquals(0, BotState.setupStage);
        assertEquals(0, BotState.walkStage);
        Game.sleep(5000);
        assertEquals("the session timer waits for the task to resume it", 0, BotState.sessionTimer.elapsed());
        assertTrue(BotState.sessionLength >= BotState.minSessionLength && BotState.sessionLength <= BotState.maxSessionLength);
    }

    @Test
    public void withoutTrainingTasksTheCurrentTaskStays() throws Exception {
        Runs.start("stubs/worlds/bank.world", "tasks=bank", "currentTask=shopping");
        assertEquals("shopping", BotState.currentTask);
        assertTrue("no route without training tasks", BotState.currentRoute == null);
    }

    @Test
    public void aTradeRequestPutsTheSenderOnThePendingNames() throws Exception {
        TrainerScript script = (TrainerScript) Runs.start("stubs/worlds/bank.world", "tasks=bank");
        script.onTradeMessage(new Message(MessageType.TRADE.ordinal(), "Mulo", "", 0, ""));
        assertEquals("mulo", BotState.pendingNames.get(0));
    }
}
