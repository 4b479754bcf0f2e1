// Stand-in for the game client: a dialogue exists only while a world-file NPC with dialogue lines talks.
package org.dreambot.api.methods.dialogues;

import org.dreambot.standin.Game;

public class Dialogues {
    public static boolean inDialogue() {
        return Game.dialogueLeft > 0;
    }

    public static boolean canContinue() {
        return Game.dialogueLeft > 0;
    }

    public static boolean continueDialogue() {
        Game.action("continue dialogue");
        Game.continueDialogue();
        return true;
    }
}
