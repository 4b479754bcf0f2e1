// Stand-in for the game client: a chat message, such as another player's trade request.
package org.dreambot.api.wrappers.widgets.message;

public class Message {
    private final String username;

    public Message(int typeId, String username, String message, int time, String clan) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
