// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {

    Location getLocation();
}
