/*
 * Main creates this implementation for every accepted server version. onEnable defers its work to
 * a scheduled task, which registers bStats metrics with a pie chart and binds eight commands to
 * Commands executors; onDisable does nothing.
 */
package eu.norrobex.sec.main;

import eu.norrobex.sec.utils.Abstract;
import eu.norrobex.sec.v12.Commands;

import org.bstats.bukkit.Metrics;
import org.bstats.charts.SimplePie;
import org.bukkit.Bukkit;

public class PluginV12 extends Abstract {

    public Main plugin;
    /**
     * Set in onEnable before the task is scheduled, so the task's new Commands(instance) calls
     * always see it.
     */
    public static PluginV12 instance;

    public PluginV12(Main main) {
        super(main);
        plugin = main;
    }

    @Override
    public void onEnable() {
        instance = this;


        //Just to avoid plugin load before is the server loaded
        Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
            @Override
            public void run() {
                Bukkit.getConsoleSender().sendMessage("[SEC] §1INFO §9Loading bStats...");
                // pluginId identifies the plugin on bStats; the plugin_origin chart always reports
                // the fixed pluginOrigin value.
                Metrics metrics = new Metrics(plugin, plugin.pluginId);

                metrics.addCustomChart(new SimplePie("plugin_origin", () -> {
                    return plugin.pluginOrigin;
                }));
                Bukkit.getConsoleSender().sendMessage("[SEC] §1INFO §9bStats loaded.");



                // Each name must be declared in plugin.yml, or getCommand returns null.
                plugin.getCommand("gm").setExecutor(new Commands(instance));
                plugin.getCommand("gmc").setExecutor(new Commands(instance));
                plugin.getCommand("gms").setExecutor(new Commands(instance));
                plugin.getCommand("gmsp").setExecutor(new Commands(instance));
                plugin.getCommand("gma").setExecutor(new Commands(instance));
                plugin.getCommand("tphere").setExecutor(new Commands(instance));
                plugin.getCommand("feed").setExecutor(new Commands(instance));
                plugin.getCommand("heal").setExecutor(new Commands(instance));
            }
        });

    }

    @Override
    public void onDisable() {

    }
}
