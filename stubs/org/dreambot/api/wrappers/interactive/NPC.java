// Stand-in for the game client: a non-player character (monster, banker, random-event NPC, ...).
package org.dreambot.api.wrappers.interactive;

import java.util.ArrayList;
import java.util.List;

import org.dreambot.api.methods.map.Tile;
import org.dreambot.api.wrappers.items.Item;

public class NPC extends Character {
    public int maxHit;
    public List<Item> drops = new ArrayList<>();
    /** The item a random-event NPC hands over, and the dialogue lines before it. */
    public int gives = -1;
    public int dialogue;
    public int respawn = 30000;
    public Tile spawn;
    public long deathAt = -1;
    public long respawnAt = -1;

    public boolean canAttack() {
        return "monster".equals(kind) && exists && hp > 0;
    }
}
