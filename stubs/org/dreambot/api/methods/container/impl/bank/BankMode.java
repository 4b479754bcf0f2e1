// Stand-in for the game client: withdraw items as they are, or as notes.
package org.dreambot.api.methods.container.impl.bank;

public enum BankMode {
    ITEM, NOTE
}
