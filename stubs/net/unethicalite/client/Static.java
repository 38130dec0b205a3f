// Stand-in for the client API's static access to the game client.
package net.unethicalite.client;

import net.runelite.api.Client;

public final class Static {
    private static final Client CLIENT = new Client();

    private Static() {
    }

    public static Client getClient() {
        return CLIENT;
    }
}
