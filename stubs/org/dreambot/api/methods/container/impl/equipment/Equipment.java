// Stand-in for the game client: what the world file's player wears.
package org.dreambot.api.methods.container.impl.equipment;

import org.dreambot.api.wrappers.items.Item;
import org.dreambot.standin.Game;

public class Equipment {
    public static boolean isEmpty() {
        return Game.equipment.isEmpty();
    }

    public static boolean contains(String name) {
        return count(name) > 0;
    }

    public static int count(String name) {
        return Game.count(Game.equipment.values(), name);
    }

    public static boolean isSlotFull(int slot) {
        return getItemInSlot(slot) != null;
    }

    public static boolean isSlotEmpty(int slot) {
        return !isSlotFull(slot);
    }

    public static Item getItemInSlot(int slot) {
        EquipmentSlot s = EquipmentSlot.of(slot);
        return s == null ? null : Game.equipment.get(s);
    }

    public static Item getItemInSlot(EquipmentSlot slot) {
        return Game.equipment.get(slot);
    }

    public static boolean unequip(EquipmentSlot slot) {
        Item i = Game.equipment.get(slot);
        if (i == null || Game.isFull()) {
            return false;
        }
        // The item moves into the inventory at once here, unlike the live client, where it arrives
        // only after the game processes the click.
        Game.equipment.remove(slot);
        Game.add(i);
        Game.action("remove " + i + " (" + slot + ")");
        return true;
    }
}
