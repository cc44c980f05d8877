// Stand-in for the Bukkit API (stubs/): a compass and the location it points to.
package org.bukkit.inventory.meta;

import org.bukkit.Location;

public class CompassMeta extends ItemMeta {

    private Location lodestone;
    private boolean lodestoneTracked;

    public Location getLodestone() {
        return lodestone;
    }

    public void setLodestone(Location lodestone) {
        this.lodestone = lodestone;
    }

    public void setLodestoneTracked(boolean tracked) {
        this.lodestoneTracked = tracked;
    }

    @Override
    public String toString() {
        return super.toString() + " 指向 " + lodestone;
    }
}
