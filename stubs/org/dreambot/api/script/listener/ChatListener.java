// Stand-in for the game client: what a script hears of the chat.
package org.dreambot.api.script.listener;

import java.util.EventListener;

import org.dreambot.api.wrappers.widgets.message.Message;

public interface ChatListener extends EventListener {
    default void onMessage(Message message) {
    }

    default void onTradeMessage(Message message) {
    }
}
