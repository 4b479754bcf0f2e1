// Stand-in for the game client: the skills the script reads.
package org.dreambot.api.methods.skills;

public enum Skill {
    ATTACK, STRENGTH, DEFENCE, HITPOINTS, RANGED, MAGIC, COOKING, WOODCUTTING, FISHING, CRAFTING, SMITHING, MINING
}
