// Stand-in for the Bukkit API (stubs/): a plain class where the real World is an interface.
package org.bukkit;

public class World {

    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "World{name=" + name + "}";
    }
}
