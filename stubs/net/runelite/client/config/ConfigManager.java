// Stand-in for the client's settings manager: serves a settings interface with its defaults
// and the values set, and posts ConfigChanged when one is set.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;
import javax.inject.Singleton;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();
    private final EventBus eventBus;

    @Inject
    public ConfigManager(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            ConfigItem item = method.getAnnotation(ConfigItem.class);
            if (item == null) {
                return method.invoke(this, args);
            }
            // Given objects come back unconverted, unlike the client's text settings.
            Object value = values.get(group + "." + item.keyName());
            return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
        }));
    }

    public void setConfiguration(String group, String key, Object value) {
        values.put(group + "." + key, value);
        // The event names no group, key or value, unlike the client's.
        eventBus.post(new ConfigChanged());
    }
}
