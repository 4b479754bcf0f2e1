// Stand-in for the game client: one node of a task script.
package org.dreambot.api.script;

public abstract class TaskNode {
    public TaskNode() {
    }

    public int priority() {
        return 0;
    }

    public abstract boolean accept();

    public abstract int execute();
}
