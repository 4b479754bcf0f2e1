// Stand-in for the game client: the side-panel tabs.
package org.dreambot.api.methods.tabs;

public enum Tab {
    COMBAT, SKILLS, INVENTORY, EQUIPMENT
}
