/* Stand-in for the Bukkit API, written for this project from what the plugin and bStats call. */
package org.bukkit.command;

public abstract class Command {

    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    /**
     * Runs the command for the sender with the label it was typed as.
     */
    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    /**
     * @return the command's own label, its name
     */
    public String getLabel() {
        return name;
    }
}
