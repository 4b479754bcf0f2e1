// Stand-in for the game client: a trade window with another world-file player, who accepts when the script does.
package org.dreambot.api.methods.trade;

import org.dreambot.api.methods.interactive.Players;
import org.dreambot.api.wrappers.items.Item;
import org.dreambot.standin.Game;

public class Trade {
    public static boolean isOpen() {
        return Game.tradeScreen > 0;
    }

    public static boolean tradeWithPlayer(String name) {
        return Game.requestTrade(Players.closest(name));
    }

    public static Item[] getItems(boolean mine) {
        return isOpen() ? (mine ? Game.myOffer : Game.theirOffer).toArray(new Item[0]) : null;
    }

    public static Item[] getMyItems() {
        return getItems(true);
    }

    public static Item[] getTheirItems() {
        return getItems(false);
    }

    public static boolean addItem(Item item, int amount) {
        return item != null && Game.offer(null, item, amount);
    }

    public static boolean addItem(String name, int amount) {
        return Game.offer(name, null, amount);
    }

    public static boolean acceptTrade() {
        return Game.acceptTrade();
    }

    public static boolean declineTrade() {
        return isOpen() && Game.declineTrade();
    }
}
