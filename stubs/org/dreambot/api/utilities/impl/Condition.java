// Stand-in for the game client: a condition that sleeps wait for.
package org.dreambot.api.utilities.impl;

public interface Condition {
    boolean verify();
}
