/*
 * Executes the gamemode, teleport, feed and heal commands for players, all through one onCommand
 * that compares the command name against each handled name in turn. Each change to a player is
 * guarded by a permission node read from the plugin config under commands.*, and refusals and
 * unknown players are answered with strings from Files.lang, passed through Parser.parse so
 * &-codes become colours. Non-player senders only receive the onlyForPlayers message. Every path
 * returns true, so Bukkit never prints the usage text from plugin.yml for these commands.
 */
package eu.norrobex.sec.v12;

import eu.norrobex.sec.main.PluginV12;
import eu.norrobex.sec.utils.Files;
import eu.norrobex.sec.utils.Parser;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    /**
     * Only used to reach the main plugin through getPlugin() for its config; every registered
     * command gets its own Commands, but all of them share this one PluginV12.
     */
    private PluginV12 plugin;

    public Commands(PluginV12 pl) {
        plugin = pl;
    }

    /**
     * Bukkit calls this on the main thread with args split on spaces, so /gm c Steve arrives with
     * label gm and args [c, Steve].
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // Every branch needs a Player, both as the default target and as the receiver of error
        // messages.
        if (sender instanceof Player) {
            Player p = ((Player) sender).getPlayer();

            // Names are compared with getName(), which is the registered command name, so any
            // alias typed lands in the same block.
            if (cmd.getName().equalsIgnoreCase("gms")) {

                // With no arguments the sender's own mode changes; two or more arguments match
                // neither branch and the command does nothing.
                if (args.length == 0) {
                    // The node is read from config key commands.gamemode.survival on every call
                    // rather than fixed in code, so a server can rename it; a changed file takes
                    // effect after the config is reloaded.
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.survival"))) {
                        p.setGameMode(GameMode.SURVIVAL);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }


                if(args.length == 1) {
                    // Bukkit.getPlayer only finds online players; null covers both offline and
                    // unknown names.
                    Player target = Bukkit.getPlayer(args[0]);
                    // The lookup comes before the permission check, so an unknown name is reported
                    // as playerNotFound even to a sender lacking the node.
                    if (target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                        return true;
                    }


                    // Changing another player uses the same node as changing oneself, so whoever
                    // may switch their own mode may switch anyone's.
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.survival"))) {
                        target.setGameMode(GameMode.SURVIVAL);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }
            }

            // Same layout as gms, with the commands.gamemode.spectator node and
            // GameMode.SPECTATOR.
            if (cmd.getName().equalsIgnoreCase("gmsp")) {
                if (args.length == 0) {
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.spectator"))) {
                        p.setGameMode(GameMode.SPECTATOR);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }

                if(args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                        return true;
                    }


                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.spectator"))) {
                        target.setGameMode(GameMode.SPECTATOR);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }
            }

            // Same layout as gms, using the creative node.
            if (cmd.getName().equalsIgnoreCase("gmc")) {
                if (args.length == 0) {
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.creative"))) {
                        p.setGameMode(GameMode.CREATIVE);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }

                if(args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                        return true;
                    }


                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.creative"))) {
                        target.setGameMode(GameMode.CREATIVE);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }
            }

            // Same layout again, for adventure mode.
            if (cmd.getName().equalsIgnoreCase("gma")) {
                if (args.length == 0) {
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.adventure"))) {
                        p.setGameMode(GameMode.ADVENTURE);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }

                }

                if(args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if (target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                        return true;
                    }


                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.adventure"))) {
                        target.setGameMode(GameMode.ADVENTURE);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                }
            }

            // The mode is given as a word, its short letter form or its number,
            // case-insensitively: /gm c, /gm Creative and /gm 1 all pick creative, and sp rather
            // than s selects spectator.
            if (cmd.getLabel().equalsIgnoreCase("gm")) {
                // One argument targets the sender. A mode word that matches none of the four tests
                // falls through silently with no message.
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("0")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.survival"))) {
                            p.setGameMode(GameMode.SURVIVAL);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    } else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("1")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.creative"))) {
                            p.setGameMode(GameMode.CREATIVE);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("2")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.adventure"))) {
                            p.setGameMode(GameMode.ADVENTURE);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("3")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.spectator"))) {
                            p.setGameMode(GameMode.SPECTATOR);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    }
                } else if (args.length == 2) {
                    // With two arguments the player comes second, e.g. /gm 0 Steve; the target is
                    // resolved before the mode, so an unknown player is reported even when the
                    // mode word is also unrecognised.
                    Player target = Bukkit.getPlayer(args[1]);
                    if(target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                        return true;
                    }
                    if (args[0].equalsIgnoreCase("survival") || args[0].equalsIgnoreCase("s") || args[0].equalsIgnoreCase("0")) {

                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.survival"))) {
                            target.setGameMode(GameMode.SURVIVAL);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    } else if (args[0].equalsIgnoreCase("creative") || args[0].equalsIgnoreCase("c") || args[0].equalsIgnoreCase("1")) {

                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.creative"))) {
                            target.setGameMode(GameMode.CREATIVE);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }

                    } else if (args[0].equalsIgnoreCase("adventure") || args[0].equalsIgnoreCase("a") || args[0].equalsIgnoreCase("2")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.adventure"))) {
                            target.setGameMode(GameMode.ADVENTURE);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }

                    } else if (args[0].equalsIgnoreCase("spectator") || args[0].equalsIgnoreCase("sp") || args[0].equalsIgnoreCase("3")) {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.gamemode.spectator"))) {
                            target.setGameMode(GameMode.SPECTATOR);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    }
                } else {
                    // Reached for zero or three-plus arguments; this message is written in the
                    // code rather than taken from Files.lang.
                    sender.sendMessage("§cIncorrect usage ! §2Use /gm [gamemode(char or number)] <player(optional)>");
                }
            }

            // target.teleport(p) moves the named player to the sender's current location, not the
            // other way round.
            if (cmd.getName().equalsIgnoreCase("tphere")) {
                if (args.length == 0) {
                    // Without a name there is nothing to teleport, so the needPlayerName message
                    // is sent and no permission is checked.
                    p.sendMessage(Parser.parse(Files.lang.getString("commands.teleportation.tphere.needPlayerName")));
                    return true;
                } else if(args.length == 1) {
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        // tphere answers an unknown name with its own invalidName message, not
                        // general.playerNotFound.
                        p.sendMessage(Parser.parse(Files.lang.getString("commands.teleportation.tphere.invalidName")));
                    } else {
                        // The permission node comes from config key
                        // commands.teleportation.tphere.perm.
                        if (sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.teleportation.tphere.perm"))) {
                            target.teleport(p);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    }
                }
            }

            if(cmd.getName().equalsIgnoreCase("feed")) {
                if(args.length == 0) {
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.player.feed.selfPerm"))) {
                        // 20 is a full hunger bar in Minecraft; only the food level is set, and
                        // saturation is not touched.
                        p.setFoodLevel(20);
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                } else {
                    // Any argument count above zero takes args[0] as the target and ignores the
                    // rest, e.g. /feed Steve extra feeds Steve.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                    } else {
                        // Feeding another player checks the same selfPerm node as feeding oneself.
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.player.feed.selfPerm"))) {
                            target.setFoodLevel(20);
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    }
                }
            }

            // Heals up to the player's own maximum health.
            if(cmd.getName().equalsIgnoreCase("heal")) {
                if(args.length == 0) {
                    if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.player.heal.selfPerm"))) {
                        // A player whose maximum is 30 is set to 30, not to the default 20.
                        p.setHealth(p.getMaxHealth());
                    } else {
                        sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                    }
                } else {
                    // Like feed, any non-empty argument list takes args[0] as the target, and the
                    // same selfPerm node guards both branches.
                    Player target = Bukkit.getPlayer(args[0]);
                    if(target == null) {
                        p.sendMessage(Parser.parse(Files.lang.getString("general.playerNotFound")));
                    } else {
                        if(sender.hasPermission(plugin.getPlugin().getConfig().getString("commands.player.heal.selfPerm"))) {
                            // Uses the target's maximum, not the sender's.
                            target.setHealth(target.getMaxHealth());
                        } else {
                            sender.sendMessage(Parser.parse(Files.lang.getString("general.noPerm")));
                        }
                    }
                }
            }

            if (cmd.getName().equalsIgnoreCase("god")) {
                if (args.length == 0) {
                }

                return true;
            }
        } else {
            // Any non-player sender, such as the console or a command block, reaches this message
            // and no command runs.
            sender.sendMessage(Parser.parse(Files.lang.getString("general.onlyForPlayers")));
        }

        return true;
    }

    private boolean help(CommandSender sender, int page) {

        return true;
    }


}
