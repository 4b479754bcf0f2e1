// Stand-in for the game client: the 28-slot inventory of the world file's player.
package org.dreambot.api.methods.container.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.dreambot.api.wrappers.items.Item;
import org.dreambot.standin.Game;

public class Inventory {
    public static List<Item> all() {
        return Game.held();
    }

    public static boolean contains(String... names) {
        return get(names) != null;
    }

    public static boolean contains(int... ids) {
        return get(ids) != null;
    }

    public static int count(String name) {
        return Game.count(Game.held(), name);
    }

    public static Item get(String... names) {
        for (Item i : Game.held()) {
            if (Arrays.asList(names).contains(i.getName())) {
                return i;
            }
        }
        return null;
    }

    public static Item get(int... ids) {
        for (Item i : Game.held()) {
            for (int id : ids) {
                if (i.getID() == id) {
                    return i;
                }
            }
        }
        return null;
    }

    public static Item getItemInSlot(int slot) {
        return slot < 0 || slot >= Game.inventory.length ? null : Game.inventory[slot];
    }

    public static int getFirstFullSlot() {
        for (int s = 0; s < Game.inventory.length; s++) {
            if (Game.inventory[s] != null) {
                return s;
            }
        }
        return -1;
    }

    public static Item getRandom(int... ids) {
        List<Item> matching = new ArrayList<>();
        for (Item i : Game.held()) {
            for (int id : ids) {
                if (i.getID() == id) {
                    matching.add(i);
                }
            }
        }
        return matching.isEmpty() ? null : matching.get(new Random().nextInt(matching.size()));
    }

    public static boolean interact(String item, String action) {
        Item i = get(item);
        return i != null && i.interact(action);
    }

    public static boolean isEmpty() {
        return Game.held().isEmpty();
    }

    public static boolean isFull() {
        return Game.isFull();
    }

    public static boolean isItemSelected() {
        return Game.selectedSlot >= 0;
    }

    public static boolean deselect() {
        Game.selectedSlot = -1;
        return true;
    }

    public static int emptySlotCount() {
        return Game.freeSlots();
    }

    public static int getEmptySlots() {
        return Game.freeSlots();
    }

    public static int size() {
        return Game.held().size();
    }

    public static boolean onlyContains(String... names) {
        for (Item i : Game.held()) {
            if (!Arrays.asList(names).contains(i.getName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean drop(int slot) {
        Item i = getItemInSlot(slot);
        if (i == null) {
            return false;
        }
        // Clears the slot at once here, whereas DreamBot clicks the item's drop option in the
        // game.
        Game.inventory[slot] = null;
        Game.action("drop " + i + " from slot " + slot);
        return true;
    }
}
