// Stand-in for the game client: the bank of the world file's player; it is open after a bank booth or banker is used.
package org.dreambot.api.methods.container.impl.bank;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.wrappers.items.Item;
import org.dreambot.standin.Game;

public class Bank {
    public static boolean isOpen() {
        return Game.bankOpen;
    }

    public static List<Item> all() {
        return new ArrayList<>(Game.bank);
    }

    public static boolean contains(String name) {
        return count(name) > 0;
    }

    public static int count(String name) {
        return Game.count(Game.bank, name);
    }

    public static boolean deposit(String name) {
        return deposit(name, 1);
    }

    public static boolean deposit(String name, int amount) {
        // Items leave the inventory at once here, unlike the live client, where the inventory
        // changes only after the game processes the deposit.
        return Game.bankOpen && Game.deposit(name, amount, "bank");
    }

    public static boolean depositAll(String name) {
        return deposit(name, Integer.MAX_VALUE);
    }

    public static boolean depositAllItems() {
        return Game.bankOpen && Game.depositAllItems("bank");
    }

    public static boolean depositAllEquipment() {
        return Game.bankOpen && Game.depositAllEquipment("bank");
    }

    public static boolean withdraw(String name) {
        return Game.withdraw(name, 1);
    }

    public static boolean withdraw(String name, int amount) {
        return Game.withdraw(name, amount);
    }

    public static boolean withdrawAll(String name) {
        return Game.withdraw(name, Integer.MAX_VALUE);
    }

    public static BankMode getWithdrawMode() {
        return Game.withdrawMode;
    }

    public static boolean setWithdrawMode(BankMode mode) {
        Game.withdrawMode = mode;
        return true;
    }
}
