// Stand-in for the client API's bank: tells whether the game asks for the bank PIN.
package net.unethicalite.api.items;

import host.Game;

public final class Bank {
    private Bank() {
    }

    public static boolean isPinWindowOpen() {
        return Game.bankPin;
    }
}
