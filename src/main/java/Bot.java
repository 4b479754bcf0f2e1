import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.dreambot.api.Client;
import org.dreambot.api.methods.Calculations;
import org.dreambot.api.methods.container.impl.Inventory;
import org.dreambot.api.methods.container.impl.bank.Bank;
import org.dreambot.api.methods.dialogues.Dialogues;
import org.dreambot.api.methods.grandexchange.LivePrices;
import org.dreambot.api.methods.interactive.GameObjects;
import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.methods.map.Area;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.walking.impl.Walking;
import org.dreambot.api.methods.widget.Widgets;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.methods.world.Worlds;
import org.dreambot.api.script.ScriptManager;
import org.dreambot.api.utilities.Logger;
import org.dreambot.api.utilities.Sleep;
import org.dreambot.api.utilities.impl.Condition;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;

/**
 * The helpers all tasks share, each once, doing their work through the client API.
 */
public class Bot {

    /** Lumbridge, where a player comes back after dying. */
    private static final Area HOME = new Area(3217, 3210, 3227, 3226);
    private static final Random RANDOM = new Random();

    /** The flow guard the obfuscated code tests; nothing assigns it, so it is null on the normal path. */
    private static String state;

    public static String getState() {
        return state;
    }

    // Delays and waits

    public static int getSleepDelay() {
        return Calculations.random(250, 650);
    }

    public static int getSleepDelayFor(int ms) {
        return Calculations.random(ms * 4 / 5, ms * 6 / 5 + 1);
    }

    public static int getRandomDelay(double base) {
        return (int) gaussianNonNegative(base, base / 5, true);
    }

    public static void waitMillis(int ms) {
        Sleep.sleep(ms);
    }

    public static boolean waitUntilSimple(Condition condition, int timeoutMs) {
        return Sleep.sleepUntil(condition, timeoutMs);
    }

    public static double gaussianNonNegative(double mean, double sd, boolean nonNegative) {
        double value = mean + sd * RANDOM.nextGaussian();
        return nonNegative ? Math.abs(value) : value;
    }

    /** A value around mean, skewed towards larger ones (log-normal), never below min. */
    public static double skewedValue(double mean, double skew, double min) {
        return Math.max(min, mean * Math.exp(skew * RANDOM.nextGaussian()));
    }

    public static boolean isBusy() {
        return Players.getLocal().isMoving() || Players.getLocal().isAnimating() || Players.getLocal().isInCombat();
    }

    public static void checkPause() {
        while (ScriptManager.getScriptManager().isPaused() && ScriptManager.getScriptManager().isRunning()) {
            Sleep.sleep(getSleepDelay());
        }
    }

    // Walking and the map

    public static void walkTo(Tile tile) {
        Walking.walk(tile);
    }

    /** Walks towards the tile until the player is there or the attempt's time is up. */
    public static void travelTo(Tile tile) {
        Walking.walk(tile);
        waitUntilSimple(() -> Players.getLocal().distance(tile) < 2 || !Players.getLocal().isMoving(),
                (int) (Players.getLocal().distance(tile) * 700) + 3000);
    }

    public static void travelTo(Tile tile, boolean first) {
        travelTo(tile);
    }

    public static void travelTo(Tile tile, boolean first, boolean second) {
        travelTo(tile);
    }

    /** Uses the nearest stairs or ladder that leads to the given plane. */
    public static void interactNearestObjectByHeight(int plane) {
        GameObject stairs = null;
        for (GameObject o : GameObjects.all(o -> o.getTransportDestination() != null && o.getTransportDestination().getZ() == plane)) {
            if (o.getZ() == Players.getLocal().getZ() && (stairs == null || o.distance() < stairs.distance())) {
                stairs = o;
            }
        }
        if (stairs != null) {
            stairs.interact();
            waitUntilSimple(() -> Players.getLocal().getZ() == plane, getSleepDelayFor(8000));
        }
    }

    public static boolean isInHomeArea() {
        return HOME.contains(Players.getLocal());
    }

    public static void teleportHome() {
        travelTo(new Tile(3222, 3218));
    }

    /** Leaves the home area for the meeting place. */
    public static void handInItems() {
        travelTo(BotState.destination.getTile());
    }

    // Worlds and login

    /** Hops to another world of the same kind as the current one. */
    public static void hopToMatchingWorld() {
        World current = Worlds.getWorld(Worlds.getCurrentWorld());
        ArrayList<Integer> matching = new ArrayList<>();
        for (int id = 301; id <= 600; id++) {
            World w = Worlds.getWorld(id);
            if (w != null && id != Worlds.getCurrentWorld() && w.getMinimumLevel() == 0
                    && (current == null || w.isF2P() == current.isF2P() && w.isNormal() == current.isNormal())) {
                matching.add(id);
            }
        }
        if (!matching.isEmpty()) {
            hopToWorld(matching.get(RANDOM.nextInt(matching.size())));
        }
    }

    public static void hopToWorld(int world) {
        if (Worlds.getCurrentWorld() != world) {
            Worlds.hop(world);
            waitUntilSimple(() -> Worlds.getCurrentWorld() == world, getSleepDelayFor(10000));
        }
    }

    public static void logout() {
        Client.logout();
        waitUntilSimple(() -> !Client.isLoggedIn(), getSleepDelayFor(5000));
    }

    // Interfaces and dialogues

    /** The visible control of the open interface that has an action, such as the bank's close button. */
    public static WidgetChild findVisibleActionChild() {
        for (WidgetChild child : Widgets.getVisibleChildren()) {
            if (child.isVisible() && child.getActions().length > 0) {
                return child;
            }
        }
        return null;
    }

    public static void handleDialogue() {
        for (int i = 0; i < 20 && Dialogues.canContinue(); i++) {
            Dialogues.continueDialogue();
            waitMillis(getSleepDelay());
        }
    }

    // Items

    public static void deselectItemIfNeeded() {
        if (Inventory.isItemSelected()) {
            Inventory.deselect();
        }
    }

    /** Names of the items in before that are not in after. */
    public static ArrayList<String> namesMissingFrom(List<Item> before, List<Item> after) {
        ArrayList<String> afterNames = new ArrayList<>();
        for (Item item : after) {
            afterNames.add(item.getName());
        }
        ArrayList<String> missing = new ArrayList<>();
        for (Item item : before) {
            if (!afterNames.contains(item.getName()) && !missing.contains(item.getName())) {
                missing.add(item.getName());
            }
        }
        return missing;
    }

    public static void pickUpGroundItem(GroundItem item) {
        if (item.exists()) {
            item.interact();
            waitUntilSimple(() -> !item.exists(), getSleepDelayFor(6000));
        }
    }

    public static boolean hasNotedItems() {
        for (Item item : Inventory.all()) {
            if (item.isNoted()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isStackableItem(String name) {
        Item item = Inventory.get(name);
        if (item == null) {
            for (Item banked : Bank.all()) {
                if (banked.getName().equals(name)) {
                    item = banked;
                }
            }
        }
        return item != null && item.isStackable();
    }

    /** Drops every stack with one of the names, slot by slot in the order the antiban draws. */
    public static void dropItems(String... names) {
        for (int slot : AntibanBehavior.generateIndexOrder()) {
            Item item = Inventory.getItemInSlot(slot);
            if (item != null && Arrays.asList(names).contains(item.getName())) {
                Inventory.drop(slot);
                waitMillis(getSleepDelay() / 3);
            }
        }
    }

    /** Counts the open bank into BotState.bankCounts, which is never null afterwards. */
    public static void updateBankValue() {
        if (Bank.isOpen()) {
            BotState.bankCounts = new HashMap<>();
            for (Item item : Bank.all()) {
                BotState.bankCounts.merge(item.getName(), item.getAmount(), Integer::sum);
            }
        } else if (BotState.bankCounts == null) {
            BotState.bankCounts = new HashMap<>();
        }
    }

    public static int getInventoryValue() {
        int value = 0;
        for (Item item : Inventory.all()) {
            value += LivePrices.get(item.getName()) * item.getAmount();
        }
        return value;
    }

    public static void updateProfitText(int profit) {
        Logger.log("Profit: " + profit);
    }
}
