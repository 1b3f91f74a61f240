/*
 * Handles /bettertntmechanics: senders without btm.commands get the no-permission message, no
 * arguments prints usage, a single "reload" argument rereads both YAML files, and anything else
 * reports unknown arguments. Players get chat messages, other senders get log lines.
 */
package com.belvavik.otn.commands;

import com.belvavik.otn.Config;
import com.belvavik.otn.Main;

import java.util.logging.Level;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

    public static Main plugin;

    public Commands(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!sender.hasPermission("btm.commands")) {
            // Message strings use & as the colour marker and are converted to the § code before
            // sending.
            sender.sendMessage(Config.getMessagesFile().getString("prefix").replace("&", "§") + Config.getMessagesFile().getString("no-permissions").replace("&", "§"));
        } else {
            if (args.length < 1) {
                if (sender instanceof Player) {
                    sender.sendMessage("/bettertntmechanics reload");
                    sender.sendMessage("Aliases: /btm");
                } else {
                    plugin.getLogger().log(Level.INFO,"/bettertntmechanics reload");
                    plugin.getLogger().log(Level.INFO,"Aliases: /btm");
                }
            } else {
                if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                    if (sender instanceof Player) {
                        // The confirmation is read before reloadConfig runs, so it comes from the
                        // messages file as it was before the reload.
                        sender.sendMessage(Config.getMessagesFile().getString("prefix").replace("&", "§") + Config.getMessagesFile().getString("reload").replace("&", "§"));
                    } else {
                        plugin.getLogger().log(Level.INFO, ChatColor.GREEN + "Reloaded!");
                    }
                    Config.reloadConfig();
                } else {
                    if (sender instanceof Player) {
                        sender.sendMessage(ChatColor.RED + "Unknow args!");
                    } else {
                        plugin.getLogger().log(Level.INFO, ChatColor.RED + "Unknow args!");
                    }
                }
            }
        }
        // Returning true in every branch means Bukkit never prints the command's usage text
        // itself.
        return true;
    }
}
