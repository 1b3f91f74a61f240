// Stand-in of Bukkit's CommandSender.
package org.bukkit.command;

public interface CommandSender {

    /** The console has every permission. */
    default boolean hasPermission(String permission) {
        return true;
    }

    void sendMessage(String message);
}
