// Stand-in for the game client: a script of task nodes; each loop runs the accepting node of highest priority
// (the first added among equals) and returns its delay.
package org.dreambot.api.script.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dreambot.api.script.AbstractScript;
import org.dreambot.api.script.TaskNode;
import org.dreambot.api.utilities.Logger;

public abstract class TaskScript extends AbstractScript {
    private final List<TaskNode> nodes = new ArrayList<>();
    private int failures;

    public void addNodes(TaskNode... added) {
        Collections.addAll(nodes, added);
    }

    @Override
    public int onLoop() {
        TaskNode best = null;
        for (TaskNode node : nodes) {
            if ((best == null || node.priority() > best.priority()) && node.accept()) {
                best = node;
            }
        }
        if (best == null) {
            Logger.log("no node accepts (" + ++failures + ")");
            return 600;
        }
        return best.execute();
    }
}
