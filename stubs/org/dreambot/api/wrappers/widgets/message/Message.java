// Stand-in for the game client: a chat message, such as another player's trade request.
package org.dreambot.api.wrappers.widgets.message;

public class Message {
    private final int typeId;
    private final String username;
    private final String message;

    public Message(int typeId, String username, String message, int time, String clan) {
        this.typeId = typeId;
        this.username = username;
        this.message = message;
    }

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }

    public MessageType getType() {
        return MessageType.values()[typeId];
    }
}
