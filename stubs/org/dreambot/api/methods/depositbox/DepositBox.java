// Stand-in for the game client: a deposit box, open after the deposit-box object is used.
package org.dreambot.api.methods.depositbox;

import org.dreambot.standin.Game;

public class DepositBox {
    public static boolean isOpen() {
        return Game.boxOpen;
    }

    public static boolean close() {
        // The box counts as closed at once here, unlike the live client, which closes it only
        // after the game processes the click.
        Game.boxOpen = false;
        Game.action("deposit box closed");
        return true;
    }

    public static boolean deposit(String name) {
        return deposit(name, 1);
    }

    public static boolean deposit(String name, int amount) {
        return Game.boxOpen && Game.deposit(name, amount, "deposit box");
    }

    public static boolean depositAll(String name) {
        return deposit(name, Integer.MAX_VALUE);
    }

    public static boolean depositAllItems() {
        return Game.boxOpen && Game.depositAllItems("deposit box");
    }

    public static boolean depositAllEquipment() {
        return Game.boxOpen && Game.depositAllEquipment("deposit box");
    }
}
