/*
 * Gives each test a freshly loaded and started plug-in against an emptied host.Game and shuts it
 * down afterwards. Subclasses get injector look-ups, settings writes under the "squirefenvera"
 * group, and a run() that clears recorded actions so each check sees only that run's.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.fenvera.SquireFenveRa;
import host.Game;
import host.Start;
import net.runelite.client.config.ConfigManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** The plug-in loaded and started as the client does it, in an empty world. */
public abstract class PluginCase {
    protected SquireFenveRa plugin;

    @BeforeEach
    void startPlugin() {
        Game.reset();
        plugin = Start.load();
        plugin.startUp();
    }

    @AfterEach
    void stopPlugin() {
        plugin.shutDown();
    }

    protected <T> T get(Class<T> type) {
        return plugin.getInjector().getInstance(type);
    }

    protected void set(String key, Object value) {
        get(ConfigManager.class).setConfiguration("squirefenvera", key, value);
    }

    protected boolean run(Task task) {
        Game.actions.clear();
        return task.run();
    }
}
