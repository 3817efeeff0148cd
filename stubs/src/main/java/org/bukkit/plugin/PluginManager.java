// Stand-in for the Minecraft server's Bukkit API (not the real thing).
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {

    /** The plugin.yml of the plug-in whose main class is being made, for JavaPlugin's constructor. */
    public Map<String, Object> loading;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

    /** Loads a plug-in jar (or classes folder) through its plugin.yml and enables it. */
    public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            loading = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) loading.get("main")).getDeclaredConstructor().newInstance();
        plugins.add(plugin);
        // Enables at once, unlike Bukkit, whose loadPlugin leaves enabling to enablePlugin.
        plugin.onEnable();
        return plugin;
    }

    public List<JavaPlugin> getPlugins() {
        return plugins;
    }

    /**
     * The plugin argument is ignored here; Bukkit ties each handler to its plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods are found here; Bukkit also registers non-public declared handlers.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(Map.entry(method, listener));
            }
        }
        handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
    }

    public void callEvent(Event event) {
        for (Map.Entry<Method, Listener> handler : List.copyOf(handlers)) {
            boolean skip = handler.getKey().getAnnotation(EventHandler.class).ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled();
            if (handler.getKey().getParameterTypes()[0].isInstance(event) && !skip) {
                try {
                    handler.getKey().invoke(handler.getValue(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
