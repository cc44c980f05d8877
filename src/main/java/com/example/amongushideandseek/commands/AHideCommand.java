/*
 * Routes the /ahide command: after one permission check it dispatches on the first argument to
 * helpers that start or stop the game, record the sender's position as the game spawn, change the
 * two hide timers, or reload configuration. The helpers hand checked values to the shared
 * GameManager and answer through the plugin's message lookup. Every path returns true, so Bukkit
 * never prints its own usage text, and wrong input is answered here instead.
 */
package com.example.amongushideandseek.commands;

import com.example.amongushideandseek.AmongUsHideAndSeek;
import com.example.amongushideandseek.game.GameManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AHideCommand implements CommandExecutor {

    private AmongUsHideAndSeek plugin;
    private GameManager gameManager;

    public AHideCommand(AmongUsHideAndSeek plugin, GameManager gameManager) {
        this.plugin = plugin;
        this.gameManager = gameManager;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // This one permission gates every sub-command, stop and reload included, and none of the
        // helpers checks again.
        if (!sender.hasPermission("ahide.use")) {
            sender.sendMessage(plugin.getMessage("general.no-permission"));
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(plugin.getMessage("general.command-help"));
            return true;
        }

        // Lower-casing makes sub-command names case-insensitive, so "START" and "Start" both reach
        // the start case.
        String subCommand = args[0].toLowerCase();
        switch (subCommand) {
            case "start":
                handleStartCommand(sender);
                break;
            case "stop":
                handleStopCommand(sender);
                break;
            case "setgame":
                handleSetGameCommand(sender);
                break;
            case "settime":
                handleSetTimeCommand(sender, args);
                break;
            case "setfinaltime":
                handleSetFinalTimeCommand(sender, args);
                break;
            case "reload":
                handleReloadCommand(sender);
                break;
            default:
                // Unknown sub-commands get this fixed usage line rather than a configured message.
                sender.sendMessage("§e/ahide <start|stop|setgame|settime|setfinaltime|reload>");
                break;
        }

        return true;
    }

    /**
     * No confirmation is sent here, unlike stop.
     */
    private void handleStartCommand(CommandSender sender) {
        gameManager.startGame();
    }

    private void handleStopCommand(CommandSender sender) {
        gameManager.stopGame();
        sender.sendMessage(plugin.getMessage("general.game-stopped"));
    }

    private void handleSetGameCommand(CommandSender sender) {
        // The spawn comes from the sender's own location, so the console and command blocks are
        // refused.
        if (!(sender instanceof Player)) {
            sender.sendMessage(plugin.getMessage("general.not-player"));
            return;
        }
        Player player = (Player) sender;
        gameManager.setGameSpawn(player.getLocation());
        sender.sendMessage(plugin.getMessage("general.game-spawn-set"));
    }

    private void handleSetTimeCommand(CommandSender sender, String[] args) {
        // Exactly one value is required, so "/ahide settime 30 extra" is refused like a missing
        // value.
        if (args.length != 2) {
            sender.sendMessage("§e/ahide settime <时间(秒)>");
            return;
        }

        try {
            // Non-numeric text and numbers outside int range both throw NumberFormatException and
            // land in the catch below.
            int time = Integer.parseInt(args[1]);
            // Values below 5 seconds, negatives included, are refused: 4 is rejected and 5 is
            // stored.
            if (time < 5) {
                sender.sendMessage(plugin.getMessage("general.time-too-short", "min", 5));
                return;
            }
            gameManager.setHideTime(time);
            sender.sendMessage(plugin.getMessage("time.hide-time-set", "time", time));
        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getMessage("general.invalid-number"));
        }
    }

    private void handleSetFinalTimeCommand(CommandSender sender, String[] args) {
        if (args.length != 2) {
            sender.sendMessage("§e/ahide setfinaltime <时间(秒)>");
            return;
        }

        try {
            int time = Integer.parseInt(args[1]);
            // The final phase has a higher floor of 10 seconds, so 9 is rejected here even though
            // settime would accept it.
            if (time < 10) {
                sender.sendMessage(plugin.getMessage("general.time-too-short", "min", 10));
                return;
            }
            gameManager.setFinalHideTime(time);
            sender.sendMessage(plugin.getMessage("time.final-hide-time-set", "time", time));
        } catch (NumberFormatException e) {
            sender.sendMessage(plugin.getMessage("general.invalid-number"));
        }
    }

    private void handleReloadCommand(CommandSender sender) {
        // The confirmation is looked up only after both reloads have run.
        plugin.reloadConfig();
        plugin.loadLanguageConfig();
        sender.sendMessage(plugin.getMessage("general.config-reloaded"));
    }
}
