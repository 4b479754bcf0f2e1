// Stand-in for the game client: a predicate for the finders.
package org.dreambot.api.methods.filter;

public interface Filter<T> {
    boolean match(T t);
}
