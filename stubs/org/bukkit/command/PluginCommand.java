// Stand-in for the Bukkit API (stubs/): a plugin's command; false from the executor sends the usage.
package org.bukkit.command;

public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Skips Bukkit's plugin.yml permission check.
        boolean success = executor != null && executor.onCommand(sender, this, commandLabel, args);
        if (!success && getUsage() != null) {
            sender.sendMessage(getUsage().replace("<command>", commandLabel));
        }
        return success;
    }
}
