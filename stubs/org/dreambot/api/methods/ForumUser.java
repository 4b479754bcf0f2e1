// Stand-in for the game client: the signed-in member; its id comes from the world file.
package org.dreambot.api.methods;

public final class ForumUser {
    private final int memberId;

    public ForumUser(int memberId) {
        this.memberId = memberId;
    }

    public int getMemberID() {
        return memberId;
    }
}
