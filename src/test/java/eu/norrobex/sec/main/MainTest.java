/*
 * Loads the plugin from target/classes into StandInServer, feeds it join and command lines, and
 * checks the text the server prints. Each test calls start first, which builds a new server in the
 * temporary folder, enables the plugin, brings alice (with the given permissions) and bob online,
 * and returns the startup output. type then sends one line and returns only what that line
 * printed, because read empties the shared buffer. After each command the server prints one line
 * per online player, so assertions find a player's state as text like "bob ADVENTURE" or
 * "food=20".
 */
package eu.norrobex.sec.main;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Runs the plugin on the stand-in server as a server loads it, with alice (given permissions) and bob (none)
 * online, and checks what the server prints.
 */
class MainTest {

    /**
     * Has no "[to NAME]" prefix, so each assertion adds the recipient itself.
     */
    private static final String NO_PERM = "§cYou do not have permission to do that.";
    private static final String NOT_FOUND = "[to alice] §cThis player is not online.";

    /**
     * JUnit gives each test a new empty folder, so files a test saves or writes under plugins/ do
     * not reach other tests.
     */
    @TempDir
    File folder;
    /**
     * Every PrintStream the tests build writes here; read takes the text and resets it.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private StandInServer server;
    private JavaPlugin plugin;

    /**
     * @return the console output of the start
     */
    private String start(String version, String... alicePermissions) throws Exception {
        // A new server per start, so startsOnModernAndLegacyVersions can start twice in one test;
        // the second run reuses the files the first one saved in the folder.
        server = new StandInServer(folder, version, new PrintStream(output, true, "UTF-8"));
        // The plugin must already be compiled with its plugin.yml into target/classes, since start
        // reads plugin.yml from there.
        plugin = server.start(new File("target/classes"));
        // alice: food 5, health 10 of max 12, at 1,64,2; with no permissions the line ends in a
        // space, which handle trims away.
        server.handle("join alice 5 10/12 1 64 2 " + String.join(" ", alicePermissions));
        // bob: food 3, health 4 of max 30, at 100,70,-5, no permissions.
        server.handle("join bob 3 4/30 100 70 -5");
        return read();
    }

    /**
     * @return what the server printed for the line
     */
    private String type(String line) throws Exception {
        server.handle(line);
        return read();
    }

    /**
     * Returns everything printed since the last read, then clears it.
     */
    private String read() throws Exception {
        String text = output.toString("UTF-8");
        output.reset();
        return text;
    }

    @Test
    void startsOnModernAndLegacyVersions() throws Exception {
        assertTrue(start("1.16.5", "sec.feed").startsWith("[SEC] §1INFO §9Detected Minecraft version 1.16 server."
                + " Enabling plugin for spigot 1.16 version.\n[SEC] §1INFO §9Loading bStats...\n[SEC] §1INFO §9bStats loaded.\n"));
        // The first start must have copied both plugin files and written the bStats config.
        for (String file : new String[] {"SEC/config.yml", "SEC/lang.yml", "bStats/config.yml"}) {
            assertTrue(new File(folder, "plugins/" + file).isFile(), file);
        }
        // alice has sec.feed, so /feed with no name fills her own food to 20.
        assertTrue(type("alice /feed").contains("alice SURVIVAL food=20"));
        server.stop();
        // 1.8.8 reads as 1.08 because the minor number is padded to two digits ("%02d" of 8 gives
        // 08).
        assertTrue(start("1.8.8").startsWith("[SEC] §1INFO §9Detected Minecraft version 1.08 server."
                + " Enabling plugin for spigot LEGACY version.\n[SEC] §1INFO §9Loading bStats..."));
    }

    @Test
    void refusesUnsupportedVersion() throws Exception {
        // 1.7.10 reads as 1.07, and the plugin refuses to run on it.
        assertTrue(start("1.7.10", "sec.gamemode.creative").startsWith("[SEC] §4ERROR §cThis plugin support minecraft"));
        assertFalse(plugin.isEnabled());
        // A disabled plugin's commands do nothing, so alice stays SURVIVAL despite holding
        // sec.gamemode.creative.
        assertTrue(type("alice /gmc").startsWith("alice SURVIVAL"));
    }

    @Test
    void stopsWithoutErrorAlsoAfterRefusal() throws Exception {
        start("1.16.5");
        server.stop();
        // stop calls setEnabled(false), which runs onDisable only if the plugin is still enabled.
        assertFalse(plugin.isEnabled());
        start("1.7.10");
        server.stop();
        assertFalse(plugin.isEnabled());
    }

    @Test
    void setsOwnOrNamedPlayersGameMode() throws Exception {
        start("1.16.5", "sec.gamemode.survival", "sec.gamemode.creative", "sec.gamemode.adventure", "sec.gamemode.spectator");
        assertTrue(type("alice /gmc").contains("alice CREATIVE"));
        assertTrue(type("alice /gma bob").contains("bob ADVENTURE"));
        assertTrue(type("alice /gmsp").contains("alice SPECTATOR"));
        assertTrue(type("alice /gms").contains("alice SURVIVAL"));
        // zed never joined, so the lookup finds no player.
        assertTrue(type("alice /gmc zed").startsWith(NOT_FOUND));
        // The player line after the refusal shows alice unchanged.
        assertTrue(type("bob /gmc alice").startsWith("[to bob] " + NO_PERM + "\nalice SURVIVAL"));
    }

    @Test
    void gmTakesModeAsNameLetterOrNumber() throws Exception {
        start("1.16.5", "sec.gamemode.survival", "sec.gamemode.creative", "sec.gamemode.adventure", "sec.gamemode.spectator");
        // Modes are accepted as a name in any case, a letter or a number 0 to 3.
        assertTrue(type("alice /gm Creative").contains("alice CREATIVE"));
        assertTrue(type("alice /gm A bob").contains("bob ADVENTURE"));
        assertTrue(type("alice /gm 3").contains("alice SPECTATOR"));
        assertTrue(type("alice /gm sP bob").contains("bob SPECTATOR"));
        assertTrue(type("alice /gm 0").contains("alice SURVIVAL"));
        String usage = "[to alice] §cIncorrect usage ! §2Use /gm [gamemode(char or number)] <player(optional)>";
        assertTrue(type("alice /gm").startsWith(usage));
        // A third argument is too many and gives the same usage text as none.
        assertTrue(type("alice /gm c bob more").startsWith(usage));
        assertTrue(type("alice /gm c zed").startsWith(NOT_FOUND));
    }

    @Test
    void tphereMovesNamedPlayerToSender() throws Exception {
        start("1.16.5", "sec.tphere");
        // The refusal leaves alice where she joined.
        assertTrue(type("bob /tphere alice").startsWith("[to bob] " + NO_PERM + "\nalice SURVIVAL food=5 health=10.0 at 1.0,64.0,2.0"));
        // bob takes alice's location, 1,64,2, and keeps his own food and health.
        assertTrue(type("alice /tphere bob").contains("bob SURVIVAL food=3 health=4.0 at 1.0,64.0,2.0"));
        assertTrue(type("alice /tphere").startsWith("[to alice] §cUsage: /tphere <player>"));
        // /tphere answers an unknown name with its own text, not NOT_FOUND.
        assertTrue(type("alice /tphere zed").startsWith("[to alice] §cNo online player has this name."));
    }

    @Test
    void feedFillsFoodOfSenderOrNamedPlayer() throws Exception {
        start("1.16.5", "sec.feed");
        assertTrue(type("alice /feed bob").contains("bob SURVIVAL food=20"));
        assertTrue(type("alice /feed zed").startsWith(NOT_FOUND));
        assertTrue(type("bob /feed alice").startsWith("[to bob] " + NO_PERM + "\nalice SURVIVAL food=5"));
    }

    @Test
    void healFillsHealthOfSenderOrNamedPlayer() throws Exception {
        start("1.16.5", "sec.heal");
        // Health goes from 10 to alice's max of 12; food stays at 5.
        assertTrue(type("alice /heal").contains("alice SURVIVAL food=5 health=12.0"));
        assertTrue(type("alice /heal bob").contains("bob SURVIVAL food=3 health=30.0"));
        assertTrue(type("alice /heal zed").startsWith(NOT_FOUND));
        assertTrue(type("bob /heal").startsWith("[to bob] " + NO_PERM));
    }

    @Test
    void consoleIsOnlyToldCommandsAreForPlayers() throws Exception {
        start("1.16.5");
        // The console's permission check always passes, so this refusal comes from the sender not
        // being a player.
        assertTrue(type("console /gmc alice").startsWith("§cOnly players can use this command.\nalice SURVIVAL"));
    }

    @Test
    void usesOwnersMessagesAndNodes() throws Exception {
        File data = new File(folder, "plugins/SEC");
        data.mkdirs();
        // Each &4 and &l becomes a § code, while the lone "&" before a space stays as it is.
        Files.write(new File(data, "lang.yml").toPath(), "general:\n  noPerm: '&4&lNo way & no'\n".getBytes(StandardCharsets.UTF_8));
        // Moves heal's own permission to my.heal, so alice's sec.heal no longer suffices.
        Files.write(new File(data, "config.yml").toPath(), "commands:\n  player:\n    heal:\n      selfPerm: my.heal\n"
                .getBytes(StandardCharsets.UTF_8));
        start("1.16.5", "sec.heal");
        assertTrue(type("alice /heal").startsWith("[to alice] §4§lNo way & no\n"));
        server.handle("join carol 1 2 0 0 0 my.heal");
        // carol joined with health 2 and the default max of 20, so healing gives 20.0.
        assertTrue(type("carol /heal").contains("carol SURVIVAL food=1 health=20.0"));
    }
}
