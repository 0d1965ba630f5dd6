/*
 * Stand-in for a Bukkit server, written for this project since no real server can be had here. It loads a
 * plugin jar as a server would, then reads from standard input, one line at a time:
 *   join NAME FOOD HEALTH[/MAX] X Y Z [PERMISSION ...]   a player comes online in SURVIVAL (MAX 20 if left out)
 *   NAME /LABEL [ARG ...]                                NAME (a player, or console) types a command
 * Usage, in the server's folder: java -jar bukkit-standin-1.0.jar PLUGIN_JAR [VERSION]
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * The server, its plugin manager, scheduler and console in one; it prints what the console and each
 * player are sent, and after each command one line per online player.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler, ConsoleCommandSender {

    private final File folder;
    private final String version;
    private final PrintStream out;
    private final Map<String, OnlinePlayer> players = new LinkedHashMap<>();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final AtomicInteger lastTaskId = new AtomicInteger();
    private JavaPlugin plugin;

    public StandInServer(File folder, String version, PrintStream out) {
        this.folder = folder;
        this.version = version;
        this.out = out;
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), args.length > 1 ? args[1] : "1.16.5",
                new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        server.start(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.handle(line);
            } catch (RuntimeException e) {
                server.out.println("Error: " + e);
            }
        }
        server.stop();
    }

    /**
     * Loads the plugin from its jar (or classes folder), enables it and runs the queued tasks, as the
     * server has then started.
     */
    public JavaPlugin start(File pluginFile) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()), loader);
        plugin.setEnabled(true);
        runTasks();
        return plugin;
    }

    /**
     * Takes one line of input: a player joining, or a command typed by a player or the console.
     */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join")) {
            players.put(words[1].toLowerCase(Locale.ROOT), new OnlinePlayer(words));
            return;
        }
        CommandSender sender = words[0].equalsIgnoreCase("console") ? this : getPlayer(words[0]);
        String label = words[1].substring(1);
        PluginCommand command = plugin.getCommand(label);
        if (sender == null || command == null) {
            out.println("Unknown player or command: " + line);
            return;
        }
        command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
        runTasks();
        players.values().forEach(out::println);
    }

    public void stop() {
        disablePlugin(plugin);
    }

    private void runTasks() {
        for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
            task.run();
        }
    }

    /**
     * Only sets the state; Bukkit also cancels the plugin's tasks and unregisters its listeners.
     */
    @Override
    public void disablePlugin(Plugin plugin) {
        ((JavaPlugin) plugin).setEnabled(false);
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
        // The plugin is ignored, even when disabled; Bukkit refuses tasks from a disabled plugin
        // and runs them on the next tick.
        tasks.add(task);
        return lastTaskId.incrementAndGet();
    }

    @Override
    public BukkitTask runTask(Plugin plugin, Runnable task) {
        int id = scheduleSyncDelayedTask(plugin, task);
        return () -> id;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public ConsoleCommandSender getConsoleSender() {
        return this;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Player getPlayer(String name) {
        // Exact name in any case; Bukkit's getPlayer also matches the start of a name, so "al"
        // finds alice.
        return players.get(name.toLowerCase(Locale.ROOT));
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public String getBukkitVersion() {
        return version + "-R0.1-SNAPSHOT";
    }

    @Override
    public String getVersion() {
        return "StandInServer (MC: " + version + ")";
    }

    @Override
    public String getName() {
        return "StandInServer";
    }

    @Override
    public boolean getOnlineMode() {
        // Fixed here; Bukkit reports the server's online-mode setting.
        return false;
    }

    /**
     * A player with a game mode, food level, health, location and a set of permissions.
     */
    private class OnlinePlayer implements Player {

        private final String name;
        private final Set<String> permissions;
        private GameMode mode = GameMode.SURVIVAL;
        private int food;
        private double health;
        private double maxHealth = 20;
        private double[] location;

        /**
         * @param words join NAME FOOD HEALTH[/MAX] X Y Z [PERMISSION ...]
         */
        OnlinePlayer(String[] words) {
            name = words[1];
            food = Integer.parseInt(words[2]);
            String[] healths = words[3].split("/");
            health = Double.parseDouble(healths[0]);
            if (healths.length > 1) {
                maxHealth = Double.parseDouble(healths[1]);
            }
            location = Arrays.stream(words, 4, 7).mapToDouble(Double::parseDouble).toArray();
            permissions = new HashSet<>(Arrays.asList(words).subList(7, words.length));
        }

        @Override
        public void sendMessage(String message) {
            out.println("[to " + name + "] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        @Override
        public Player getPlayer() {
            return this;
        }

        @Override
        public void setGameMode(GameMode mode) {
            this.mode = mode;
        }

        @Override
        public void setFoodLevel(int value) {
            food = value;
        }

        @Override
        public void setHealth(double health) {
            if (health < 0 || health > maxHealth) {
                throw new IllegalArgumentException("Health must be between 0 and " + maxHealth);
            }
            this.health = health;
        }

        @Override
        public double getMaxHealth() {
            return maxHealth;
        }

        @Override
        public boolean teleport(Entity destination) {
            location = ((OnlinePlayer) destination).location.clone();
            return true;
        }

        @Override
        public String toString() {
            return name + " " + mode + " food=" + food + " health=" + health + " at " + location[0] + ","
                    + location[1] + "," + location[2];
        }
    }
}
