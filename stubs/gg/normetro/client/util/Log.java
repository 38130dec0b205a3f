// Stand-in for the host's log.
package gg.normetro.client.util;

public final class Log {
    private Log() {
    }

    public static void error(String message) {
        System.out.println("[error] " + message);
    }
}
