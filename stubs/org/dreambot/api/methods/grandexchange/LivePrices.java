// Stand-in for the game client: item prices from the world file's item lines (0 when unknown).
package org.dreambot.api.methods.grandexchange;

import org.dreambot.api.wrappers.items.Item;
import org.dreambot.standin.Game;

public class LivePrices {
    public static int get(String itemName) {
        for (Item i : Game.items.values()) {
            if (i.getName().equals(itemName)) {
                return i.price;
            }
        }
        return 0;
    }
}
