// Stand-in for the game client: a path of tiles; only its length is kept.
package org.dreambot.api.methods.walking.path.impl;

public class LocalPath {
    private final int size;

    public LocalPath(int size) {
        this.size = size;
    }

    public int size() {
        return size;
    }
}
