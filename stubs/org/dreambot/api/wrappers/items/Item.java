// Stand-in for the game client: an item stack (inventory, equipment, bank, trade) with what the world file says of it.
package org.dreambot.api.wrappers.items;

import org.dreambot.api.methods.container.impl.equipment.EquipmentSlot;
import org.dreambot.standin.Game;

public class Item {
    public final int id;
    public final String name;
    public int amount;
    public final boolean stackable;
    public final boolean noted;
    /** Where it is worn, or null. */
    public final EquipmentSlot slot;
    /** Hitpoints it heals when eaten; 0 for anything that is not food. */
    public final int heal;
    public final int price;
    /** The widget group that using it opens, or -1. */
    public final int opens;
    /** How far a weapon reaches (1 for melee). */
    public int range = 1;

    public Item(int id, String name, int amount, boolean stackable, boolean noted, EquipmentSlot slot, int heal, int price, int opens) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.stackable = stackable;
        this.noted = noted;
        this.slot = slot;
        this.heal = heal;
        this.price = price;
        this.opens = opens;
    }

    public Item copy(int amount, boolean noted) {
        Item copy = new Item(id, name, amount, stackable, noted, noted ? null : slot, noted ? 0 : heal, price, noted ? -1 : opens);
        copy.range = range;
        return copy;
    }

    public String getName() {
        return name;
    }

    public int getID() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isStackable() {
        return stackable || noted;
    }

    public boolean isNoted() {
        return noted;
    }

    public boolean interact(String action) {
        return Game.use(this);
    }

    @Override
    public String toString() {
        return "'" + name + "'#" + id + (noted ? " (noted)" : "") + " x" + amount;
    }
}
