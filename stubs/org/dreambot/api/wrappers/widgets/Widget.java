// Stand-in for the game client: an interface group that has a shown control.
package org.dreambot.api.wrappers.widgets;

public class Widget {
}
