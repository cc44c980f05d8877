// Stand-in for the Bukkit API (stubs/): who sends a command and gets its answers.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
