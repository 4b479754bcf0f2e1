// Stand-in for the game client: script categories.
package org.dreambot.api.script;

public enum Category {
    MISC
}
