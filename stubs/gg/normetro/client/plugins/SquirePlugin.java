// Stand-in for the host's task-plug-in base: on start it creates each task class through the plug-in's injector.
package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;
import java.time.Instant;
import lombok.Getter;
import lombok.Setter;
import net.runelite.client.plugins.Plugin;

public abstract class SquirePlugin extends Plugin {
    @Getter
    private final TaskManager manager = new TaskManager();

    @Getter
    @Setter
    private boolean paintDisabled;

    @Getter
    private Instant started;

    @Override
    public void startUp() {
        for (Class<?> type : tasks()) {
            manager.add((Task) getInjector().getInstance(type));
        }
        started = Instant.now();
        onStart();
    }

    @Override
    public void shutDown() {
        onStop();
        manager.clear();
    }

    protected abstract void onStart();

    protected abstract void onStop();

    protected abstract Class<?>[] tasks();
}
