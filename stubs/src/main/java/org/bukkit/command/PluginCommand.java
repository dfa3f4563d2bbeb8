// Stand-in for org.bukkit.command.PluginCommand: a command from plugin.yml, run by its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name) { super(name); }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, there is no permission check and no usage message when the executor
        // returns false.
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
