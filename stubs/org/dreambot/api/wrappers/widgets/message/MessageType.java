// Stand-in for the game client: kinds of chat messages.
package org.dreambot.api.wrappers.widgets.message;

public enum MessageType {
    TRADE
}
