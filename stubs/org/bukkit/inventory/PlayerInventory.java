// Stand-in for the Bukkit API (stubs/): a plain class where the real PlayerInventory is an interface;
// its items in the order they were added.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class PlayerInventory implements Iterable<ItemStack> {

    private final List<ItemStack> items = new ArrayList<>();

    /**
     * Unlike Bukkit, it never fills up, so there are no leftovers.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        this.items.addAll(Arrays.asList(items));
        return new HashMap<>();
    }

    public void clear() {
        items.clear();
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return items.listIterator();
    }
}
