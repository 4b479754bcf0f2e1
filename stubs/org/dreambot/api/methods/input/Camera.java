// Stand-in for the game client: the camera angles.
package org.dreambot.api.methods.input;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.standin.Game;

public class Camera {
    public static int getYaw() {
        return Game.yaw;
    }

    public static int getPitch() {
        return Game.pitch;
    }

    public static boolean rotateTo(int yaw, int pitch) {
        Game.yaw = Math.floorMod(yaw, 2048);
        Game.pitch = Math.max(128, Math.min(383, pitch));
        Game.action("camera to yaw " + Game.yaw + ", pitch " + Game.pitch);
        return true;
    }

    public static boolean rotateToTile(Tile tile) {
        // Yaw and pitch stay unchanged, unlike DreamBot, which turns the camera.
        Game.action("camera to face " + tile);
        return true;
    }
}
