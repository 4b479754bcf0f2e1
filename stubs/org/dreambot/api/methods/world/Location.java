// Stand-in for the game client: where a world's server stands.
package org.dreambot.api.methods.world;

public enum Location {
    AUSTRALIA, UNITED_KINGDOM
}
