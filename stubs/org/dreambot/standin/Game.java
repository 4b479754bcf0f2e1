// Stand-in for the game client: the small in-memory game behind the API stand-ins. Its state comes from a world
// file (see WorldFile and the README); calls act on it, and one virtual clock, advanced by sleeps, moves it on.
package org.dreambot.standin;

import java.awt.Point;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.dreambot.api.input.event.impl.keyboard.awt.Key;
import org.dreambot.api.methods.container.impl.bank.BankMode;
import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.methods.quest.book.FreeQuest;
import org.dreambot.api.methods.skills.Skill;
import org.dreambot.api.methods.tabs.Tab;
import org.dreambot.api.methods.world.World;
import org.dreambot.api.script.listener.ChatListener;
import org.dreambot.api.wrappers.interactive.Character;
import org.dreambot.api.wrappers.interactive.Entity;
import org.dreambot.api.wrappers.interactive.GameObject;
import org.dreambot.api.wrappers.interactive.NPC;
import org.dreambot.api.wrappers.interactive.Player;
import org.dreambot.api.wrappers.items.GroundItem;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.api.wrappers.widgets.WidgetChild;
import org.dreambot.api.wrappers.widgets.message.Message;
import org.dreambot.api.wrappers.widgets.message.MessageType;

public final class Game {
    public static final int TICK = 600;
    private static final Object LOCK = new Object();

    public static PrintStream out = System.out;
    public static long clock;
    private static long nextTick;

    public static Player local;
    public static final Map<Skill, Integer> levels = new EnumMap<>(Skill.class);
    public static int hit = 1;
    public static final Item[] inventory = new Item[28];
    public static final Map<EquipmentSlot, Item> equipment = new EnumMap<>(EquipmentSlot.class);
    public static final List<Item> bank = new ArrayList<>();
    public static boolean bankOpen;
    public static boolean boxOpen;
    public static BankMode withdrawMode = BankMode.ITEM;
    public static final Map<Integer, Item> items = new HashMap<>();
    public static final List<GameObject> objects = new ArrayList<>();
    public static final List<NPC> npcs = new ArrayList<>();
    public static final List<Player> players = new ArrayList<>();
    public static final List<GroundItem> ground = new ArrayList<>();
    public static final List<WidgetChild> widgets = new ArrayList<>();
    public static final List<World> worlds = new ArrayList<>();
    public static final Map<Integer, Integer> configs = new HashMap<>();
    public static final Set<FreeQuest> finishedQuests = new HashSet<>();
    public static final Set<Key> heldKeys = new HashSet<>();
    public static int world;
    public static int memberId;
    public static boolean loggedIn;
    public static boolean loginSolver;

    public static Tile destination;
    public static boolean runEnabled;
    public static int runEnergy;
    private static Entity pending;
    private static GameObject chopping;
    private static long nextChop;
    private static NPC target;
    private static long nextAttack;
    private static long attackAnimationUntil;
    private static long lastCombat;
    public static int selectedSlot;
    public static Tab openTab;
    public static int yaw;
    public static int pitch;
    public static Point mouse;
    private static NPC talkingTo;
    public static int dialogueLeft;
    public static int openGroup;
    private static Item openedBy;
    public static Player tradePartner;
    public static int tradeScreen;
    public static final List<Item> myOffer = new ArrayList<>();
    public static final List<Item> theirOffer = new ArrayList<>();
    public static ChatListener chat;

    private static Thread host;
    private static boolean stopped;
    private static final Map<Thread, Long> sleepers = new HashMap<>();
    private static final Set<Thread> awake = new HashSet<>();
    private static Thread turn;
    private static int run;

    private Game() {
    }

    /** Empties the game, so that a world file can be loaded into it. */
    public static void reset() {
        clock = 0;
        nextTick = TICK;
        local = new Player();
        local.kind = "player";
        levels.clear();
        hit = 1;
        java.util.Arrays.fill(inventory, null);
        equipment.clear();
        bank.clear();
        bankOpen = false;
        boxOpen = false;
        withdrawMode = BankMode.ITEM;
        for (List<?> list : new List<?>[]{objects, npcs, players, ground, widgets, worlds, myOffer, theirOffer}) {
            list.clear();
        }
        items.clear();
        configs.clear();
        finishedQuests.clear();
        heldKeys.clear();
        world = 301;
        memberId = 0;
        loggedIn = true;
        loginSolver = true;
        destination = null;
        runEnabled = false;
        runEnergy = 100;
        pending = null;
        chopping = null;
        target = null;
        nextAttack = 0;
        attackAnimationUntil = 0;
        lastCombat = -100000;
        selectedSlot = -1;
        openTab = Tab.INVENTORY;
        yaw = 0;
        pitch = 128;
        mouse = new Point(380, 250);
        talkingTo = null;
        dialogueLeft = 0;
        openGroup = -1;
        openedBy = null;
        tradePartner = null;
        tradeScreen = 0;
        chat = null;
        host = Thread.currentThread();
        run++;
        stopped = false;
        sleepers.clear();
        awake.clear();
        turn = null;
    }

    /** One line for each client action. */
    public static void action(String text) {
        out.println(String.format("[client %7.1fs] %s", clock / 1000.0, text));
    }

    // ---------------------------------------------------------------- clock

    /**
     * The script's thread advances the clock; a thread the script starts waits until the clock has passed. After each
     * tick the script's thread lets the woken threads run, one at a time, each until it sleeps again or ends, so that
     * only one thread acts on the game at a time.
     */
    public static void sleep(long ms) {
        if (Thread.currentThread() == host) {
            advance(Math.max(ms, 0));
        } else {
            waitFor(clock + Math.max(ms, 1));
        }
    }

    private static void advance(long ms) {
        long end = clock + ms;
        while (clock < end) {
            long step = Math.min(end, nextTick) - clock;
            clock += step;
            if (clock >= nextTick) {
                nextTick += TICK;
                tick();
                letOthersRun();
            }
        }
    }

    private static void waitFor(long until) {
        synchronized (LOCK) {
            int mine = run;
            Thread me = Thread.currentThread();
            awake.remove(me);
            if (turn == me) {
                turn = null;
            }
            sleepers.put(me, until);
            LOCK.notifyAll();
            try {
                while (!stopped && mine == run && (clock < until || turn != null && turn.isAlive())) {
                    LOCK.wait(100);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            sleepers.remove(me);
            awake.add(me);
            turn = me;
        }
    }

    private static void letOthersRun() {
        synchronized (LOCK) {
            if (sleepers.isEmpty() && awake.isEmpty()) {
                return;
            }
            LOCK.notifyAll();
            long deadline = System.currentTimeMillis() + 2000;
            try {
                while (System.currentTimeMillis() < deadline && (dueSleeper() || anyAwake())) {
                    LOCK.wait(5);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static boolean dueSleeper() {
        for (Map.Entry<Thread, Long> e : sleepers.entrySet()) {
            if (e.getValue() <= clock && e.getKey().isAlive()) {
                return true;
            }
        }
        return false;
    }

    private static boolean anyAwake() {
        awake.removeIf(t -> !t.isAlive());
        return !awake.isEmpty();
    }

    /** Ends the run: threads the script started stop waiting for the clock. */
    public static void stop() {
        synchronized (LOCK) {
            stopped = true;
            LOCK.notifyAll();
        }
    }

    public static boolean sleepUntil(org.dreambot.api.utilities.impl.Condition condition, long timeout) {
        long start = clock;
        while (true) {
            if (condition.verify()) {
                return true;
            }
            if (clock - start >= timeout || stopped) {
                return false;
            }
            sleep(Math.min(100, timeout - (clock - start)));
        }
    }

    // ---------------------------------------------------------------- the world moving on

    private static void tick() {
        if (!loggedIn) {
            if (loginSolver) {
                loggedIn = true;
                action("log in");
            }
            return;
        }
        walk();
        if (pending != null && reached(pending)) {
            Entity e = pending;
            pending = null;
            destination = null;
            perform(e);
        }
        chop();
        fight();
        for (Player p : players) {
            if (p.moveAt >= 0 && clock >= p.moveAt) {
                p.moveAt = -1;
                p.tile = p.moveTo;
                action("'" + p.name + "' stands on " + p.tile);
            }
            if (p.requestAt >= 0 && clock >= p.requestAt && !p.requested) {
                p.requested = true;
                Message m = new Message(MessageType.TRADE.ordinal(), p.name, "", (int) (clock / 1000), "");
                action("trade request from '" + p.name + "'");
                if (chat != null) {
                    chat.onMessage(m);
                    chat.onTradeMessage(m);
                }
            }
        }
    }

    private static void walk() {
        if (destination == null) {
            return;
        }
        Tile at = local.tile;
        int steps = runEnabled && runEnergy > 0 ? 2 : 1;
        int x = at.getX();
        int y = at.getY();
        for (int i = 0; i < steps; i++) {
            // Each step moves one tile along both axes straight toward the destination, with no
            // walls or collision, unlike the game, whose paths go around obstacles.
            x += Integer.signum(destination.getX() - x);
            y += Integer.signum(destination.getY() - y);
        }
        local.tile = new Tile(x, y, at.getZ());
        if (x == destination.getX() && y == destination.getY()) {
            destination = null;
        }
    }

    private static int reach(Entity e) {
        if (e instanceof GroundItem) {
            return 0;
        }
        Item weapon = equipment.get(EquipmentSlot.WEAPON);
        return e instanceof NPC && "monster".equals(e.kind) && weapon != null ? weapon.range : 1;
    }

    private static boolean reached(Entity e) {
        Tile a = local.tile;
        Tile b = e.tile;
        return a.getZ() == b.getZ() && Math.max(Math.abs(a.getX() - b.getX()), Math.abs(a.getY() - b.getY())) <= reach(e);
    }

    private static void perform(Entity e) {
        if (!e.exists) {
            return;
        }
        switch (e.kind) {
            case "tree":
                chopping = (GameObject) e;
                nextChop = clock + chopping.every;
                break;
            case "bank":
            case "banker":
                bankOpen = true;
                boxOpen = false;
                action("bank opened");
                break;
            case "depositbox":
                boxOpen = true;
                bankOpen = false;
                action("deposit box opened");
                break;
            case "stairs":
                local.tile = ((GameObject) e).to;
                action("climb to " + local.tile);
                break;
            case "random":
                talkingTo = (NPC) e;
                dialogueLeft = talkingTo.dialogue;
                if (dialogueLeft == 0) {
                    reward();
                }
                break;
            case "ground":
                GroundItem g = (GroundItem) e;
                if (add(g.item.copy(g.item.amount, g.item.noted))) {
                    g.exists = false;
                    ground.remove(g);
                    action("pick up " + g.item);
                }
                break;
            default:
                break;
        }
    }

    private static void chop() {
        if (chopping == null) {
            return;
        }
        if (destination != null || !chopping.exists || chopping.distance(local.tile) > 1.5 || isFull()) {
            chopping = null;
        } else if (clock >= nextChop) {
            Item log = items.get(chopping.gives);
            if (log != null && add(log.copy(1, false))) {
                action("chopped " + log);
            }
            nextChop += chopping.every;
        }
    }

    private static void fight() {
        if (target != null && (!target.exists || target.hp <= 0)) {
            target = null;
            local.interacting = null;
        }
        if (target != null) {
            if (!reached(target)) {
                if (destination == null) {
                    destination = target.tile;
                }
            } else if (clock >= nextAttack) {
                destination = null;
                nextAttack = clock + 4 * TICK;
                attackAnimationUntil = clock + 2 * TICK;
                lastCombat = clock;
                target.interacting = local;
                target.hp = Math.max(0, target.hp - hit);
                action("hit " + target + " for " + hit + ", " + target.hp + " hp left");
                if (target.hp == 0) {
                    target.deathAt = clock;
                    target = null;
                    local.interacting = null;
                }
            }
        }
        for (NPC n : npcs) {
            if (n.deathAt >= 0 && clock >= n.deathAt + 4 * TICK) {
                n.deathAt = -1;
                n.exists = false;
                n.interacting = null;
                n.respawnAt = clock + n.respawn;
                for (Item drop : n.drops) {
                    ground.add(new GroundItem(drop.copy(drop.amount, drop.noted), n.tile));
                }
                action("'" + n.name + "' died at " + n.tile + ", dropping " + n.drops);
            } else if (n.respawnAt >= 0 && clock >= n.respawnAt) {
                n.respawnAt = -1;
                n.exists = true;
                n.hp = n.maxHp;
                n.tile = n.spawn;
            } else if ("monster".equals(n.kind) && n.interacting == local && n.exists && n.hp > 0
                    && n.distance(local.tile) < 1.5 && clock % (4 * TICK) == 0) {
                lastCombat = clock;
                local.hp = Math.max(1, local.hp - n.maxHit);
            }
        }
    }

    private static void reward() {
        Item gift = items.get(talkingTo.gives);
        if (gift != null) {
            add(gift.copy(1, false));
        }
        talkingTo.exists = false;
        talkingTo.interacting = null;
        local.interacting = null;
        action("'" + talkingTo.name + "' hands over " + gift + " and leaves");
        talkingTo = null;
    }

    // ---------------------------------------------------------------- answers

    public static boolean canReach(Tile t) {
        Tile a = local.tile;
        // Reachability here is only a same-plane check that the tile lies within 60 tiles on both
        // axes; the client checks for a path over the collision map.
        return t != null && a.getZ() == t.getZ() && Math.max(Math.abs(a.getX() - t.getX()), Math.abs(a.getY() - t.getY())) <= 60;
    }

    public static boolean inCombat(Character c) {
        if (c != local) {
            return c.interacting != null && c.exists && c.hp > 0;
        }
        for (NPC n : npcs) {
            if (n.interacting == local && n.exists && n.hp > 0 && "monster".equals(n.kind)) {
                return true;
            }
        }
        return target != null || clock - lastCombat < 4 * TICK;
    }

    public static int animation() {
        if (chopping != null) {
            return 879;
        }
        return clock < attackAnimationUntil ? 422 : -1;
    }

    public static boolean isFull() {
        return freeSlots() == 0;
    }

    public static int freeSlots() {
        int free = 0;
        for (Item i : inventory) {
            free += i == null ? 1 : 0;
        }
        return free;
    }

    public static List<Item> held() {
        List<Item> list = new ArrayList<>();
        for (Item i : inventory) {
            if (i != null) {
                list.add(i);
            }
        }
        return list;
    }

    public static int count(Iterable<Item> stacks, String name) {
        int n = 0;
        for (Item i : stacks) {
            if (i != null && i.name.equals(name)) {
                n += i.amount;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- actions

    /** Clicks an entity: the player walks up to it and then does what its kind does. */
    public static boolean interact(Entity e) {
        if (e == null || !e.exists) {
            return false;
        }
        action("interact " + e);
        mouse = e.getClickablePoint();
        if (e instanceof Player) {
            return true;
        }
        chopping = null;
        target = null;
        pending = e;
        local.interacting = e instanceof Character ? (Character) e : null;
        if (e instanceof NPC && "monster".equals(e.kind)) {
            target = (NPC) e;
            target.interacting = local;
            pending = null;
        } else if (reached(e)) {
            pending = null;
            perform(e);
            return true;
        }
        if (!reached(e)) {
            destination = e.tile;
        }
        return true;
    }

    public static boolean walkTo(Tile t) {
        if (t == null) {
            return false;
        }
        action("walk to " + t);
        mouse = new Point(640, 80);
        pending = null;
        chopping = null;
        target = null;
        local.interacting = null;
        destination = t.getX() == local.getX() && t.getY() == local.getY() ? null : t;
        return true;
    }

    /** Uses an inventory item: food is eaten, wearables are worn, a widget opener opens its interface. */
    public static boolean use(Item item) {
        int slot = slotOf(item);
        if (slot < 0) {
            return false;
        }
        if (item.heal > 0) {
            Item eaten = take(slot, 1);
            local.hp = Math.min(local.maxHp, local.hp + item.heal);
            action("eat " + eaten + ", hp " + local.hp);
        } else if (item.slot != null) {
            inventory[slot] = equipment.remove(item.slot);
            equipment.put(item.slot, item);
            action("wield " + item + " (" + item.slot + ")");
        } else if (item.opens >= 0) {
            openGroup = item.opens;
            openedBy = item;
            action("use " + item + ", interface " + item.opens + " opens");
        } else {
            action("use " + item);
        }
        return true;
    }

    public static void clickWidget(WidgetChild w) {
        action("click widget " + w);
        mouse = new Point(560, 300);
        if (w.config != null) {
            configs.put(w.config[0], w.config[1]);
        }
        if (w.toggle >= 0) {
            configs.put(w.toggle, configs.getOrDefault(w.toggle, 0) == 1 ? 0 : 1);
        }
        if (w.closes) {
            if ("bank".equals(w.when)) {
                bankOpen = false;
            } else if ("depositbox".equals(w.when)) {
                boxOpen = false;
            } else if ("opened".equals(w.when) && openedBy != null) {
                int slot = slotOf(openedBy);
                if (slot >= 0) {
                    take(slot, 1);
                }
                openGroup = -1;
                openedBy = null;
            }
        }
    }

    public static boolean shown(WidgetChild w) {
        if (w.when == null) {
            return true;
        }
        switch (w.when) {
            case "bank":
                return bankOpen;
            case "depositbox":
                return boxOpen;
            case "trade":
                return tradeScreen == 1;
            default:
                return openGroup == w.ids[0];
        }
    }

    public static void continueDialogue() {
        if (dialogueLeft > 0 && --dialogueLeft == 0) {
            reward();
        }
    }

    // ---------------------------------------------------------------- containers

    private static int slotOf(Item item) {
        for (int i = 0; i < inventory.length; i++) {
            if (inventory[i] == item) {
                return i;
            }
        }
        return -1;
    }

    /** Puts a stack into the inventory: onto a stack of the same item when it stacks, else one item per slot. */
    public static boolean add(Item item) {
        if (item.isStackable()) {
            for (Item i : inventory) {
                if (i != null && i.id == item.id && i.noted == item.noted) {
                    i.amount += item.amount;
                    return true;
                }
            }
            for (int s = 0; s < inventory.length; s++) {
                if (inventory[s] == null) {
                    inventory[s] = item;
                    return true;
                }
            }
            return false;
        }
        int placed = 0;
        for (int s = 0; s < inventory.length && placed < item.amount; s++) {
            if (inventory[s] == null) {
                inventory[s] = item.copy(1, false);
                placed++;
            }
        }
        return placed == item.amount;
    }

    /** Takes up to amount from a slot and returns what was taken. */
    public static Item take(int slot, int amount) {
        Item i = inventory[slot];
        int n = Math.min(amount, i.amount);
        i.amount -= n;
        if (i.amount <= 0) {
            inventory[slot] = null;
        }
        return i.copy(n, i.noted);
    }

    /** Takes up to amount of the matching items out of the inventory, stack by stack. */
    public static List<Item> takeAll(Predicate<Item> which, int amount) {
        List<Item> taken = new ArrayList<>();
        for (int s = 0; s < inventory.length && amount > 0; s++) {
            if (inventory[s] != null && which.test(inventory[s])) {
                Item t = take(s, amount);
                amount -= t.amount;
                taken.add(t);
            }
        }
        return taken;
    }

    public static void store(Item item) {
        for (Item b : bank) {
            if (b.id == item.id) {
                b.amount += item.amount;
                return;
            }
        }
        bank.add(item.copy(item.amount, false));
    }

    public static boolean deposit(String name, int amount, String where) {
        List<Item> taken = takeAll(i -> i.name.equals(name), amount);
        for (Item i : taken) {
            store(i);
        }
        action(where + " deposit " + count(taken, name) + " x '" + name + "'");
        return !taken.isEmpty();
    }

    public static boolean depositAllItems(String where) {
        for (int s = 0; s < inventory.length; s++) {
            if (inventory[s] != null) {
                store(take(s, Integer.MAX_VALUE));
            }
        }
        action(where + " deposit inventory");
        return true;
    }

    public static boolean depositAllEquipment(String where) {
        for (Item i : equipment.values()) {
            store(i);
        }
        equipment.clear();
        action(where + " deposit equipment");
        return true;
    }

    public static boolean withdraw(String name, int amount) {
        if (!bankOpen) {
            return false;
        }
        for (Iterator<Item> it = bank.iterator(); it.hasNext(); ) {
            Item b = it.next();
            if (!b.name.equals(name)) {
                continue;
            }
            boolean noted = withdrawMode == BankMode.NOTE && !b.stackable;
            int n = Math.min(amount, b.amount);
            if (!noted && !b.stackable) {
                n = Math.min(n, freeSlots());
            }
            if (n <= 0 || !add(b.copy(n, noted))) {
                return false;
            }
            b.amount -= n;
            if (b.amount == 0) {
                it.remove();
            }
            action("withdraw " + n + " x '" + name + "'" + (noted ? " (noted)" : ""));
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- trade

    public static boolean requestTrade(Player p) {
        if (p == null || p.distance(local.tile) > 15 || !(p.trades || p.requested)) {
            action("trade request to '" + (p == null ? "?" : p.name) + "' gets no answer");
            return false;
        }
        tradePartner = p;
        tradeScreen = 1;
        myOffer.clear();
        theirOffer.clear();
        for (Item i : p.offers) {
            theirOffer.add(i.copy(i.amount, i.noted));
        }
        action("trade with '" + p.name + "' opens, they offer " + theirOffer);
        return true;
    }

    /** Moves up to amount of the named item (or, given a stack, of that item) into the trade offer. */
    public static boolean offer(String name, Item stack, int amount) {
        if (tradeScreen != 1) {
            return false;
        }
        List<Item> taken = takeAll(i -> stack == null ? i.name.equals(name) : i.id == stack.id && i.noted == stack.noted, amount);
        myOffer.addAll(taken);
        action("offer " + taken);
        return !taken.isEmpty();
    }

    public static boolean acceptTrade() {
        if (tradeScreen == 1) {
            tradeScreen = 2;
            action("trade accepted, second screen");
        } else if (tradeScreen == 2) {
            for (Item i : theirOffer) {
                add(i);
            }
            tradePartner.offers.clear();
            action("trade done: gave " + myOffer + ", got " + theirOffer);
            tradeScreen = 0;
            myOffer.clear();
            theirOffer.clear();
        } else {
            return false;
        }
        return true;
    }

    public static boolean declineTrade() {
        for (Item i : myOffer) {
            add(i);
        }
        myOffer.clear();
        theirOffer.clear();
        tradeScreen = 0;
        action("trade declined");
        return true;
    }

    // ---------------------------------------------------------------- end state

    public static void printState() {
        out.println("player '" + local.name + "' at " + local.tile + ", hp " + local.hp + "/" + local.maxHp + ", world " + world
                + (loggedIn ? "" : ", logged out"));
        out.println("inventory: " + held());
        out.println("equipment: " + equipment);
        out.println("bank: " + bank);
    }
}
