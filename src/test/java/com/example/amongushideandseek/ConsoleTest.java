package com.example.amongushideandseek;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import stubserver.ConsoleServer;

/**
 * Starts the plugin on the console server in a fresh folder and feeds it console lines.
 */
abstract class ConsoleTest {

    /**
     * startRound finds the imposter by this text, so it must match the role message in
     * lang/zh_CN.yml.
     */
    static final String IMPOSTER_ROLE = "§c你是内鬼！";

    @TempDir
    File folder;
    ConsoleServer console;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        // Runs before each test, and tests call it again to restart on the same folder with no
        // players online.
        console = new ConsoleServer(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
    }

    /** What the server printed for these lines. */
    String run(String... lines) {
        // Cleared first so the result holds only what these lines printed.
        out.reset();
        for (String line : lines) {
            console.handle(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    Player player(String name) {
        return console.getServer().getPlayerExact(name);
    }

    /** Starts a round for the players, the first an op, and returns the imposter's name, read from the role messages. */
    String startRound(String... names) {
        for (int i = 0; i < names.length; i++) {
            if (player(names[i]) == null) {
                // The first name joins as op because only an op may start. Players already online
                // are not joined again.
                run("join " + names[i] + (i == 0 ? " op" : ""));
            }
        }
        String output = run(names[0] + " /ahide start");
        for (String name : names) {
            if (output.contains("[" + name + "] " + IMPOSTER_ROLE)) {
                return name;
            }
        }
        throw new AssertionError("no imposter in " + output);
    }
}
