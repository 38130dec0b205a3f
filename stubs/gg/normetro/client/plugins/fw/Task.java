// Stand-in for the host's task: run() acts once a tick and says whether it did.
package gg.normetro.client.plugins.fw;

public abstract class Task {
    public abstract boolean run();

    protected void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
