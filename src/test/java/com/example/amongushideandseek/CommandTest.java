/*
 * Drives /ahide through ConsoleTest's console server and checks the replies, as the zh_CN texts
 * print them, and the effects on config.yml on disk. It covers the files written on enable, the
 * permission check before subcommand parsing, the limits and usage lines of settime and
 * setfinaltime, a spawn point that survives a restart, and reload picking up hand-edited files.
 */
package com.example.amongushideandseek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class CommandTest extends ConsoleTest {

    private YamlConfiguration savedConfig() {
        // Reads the file again on each call, so assertions see what a command wrote to disk rather
        // than the plugin's in-memory config.
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/AmongUsHideAndSeek/config.yml"));
    }

    @Test
    void enableWritesDefaultFilesAndAnswersHelp() {
        assertEquals("zh_CN", savedConfig().getString("language"));
        assertTrue(new File(folder, "plugins/AmongUsHideAndSeek/lang/zh_CN.yml").isFile());
        assertTrue(run("/ahide").startsWith("[控制台] §6躲猫猫: §e/ahide start"));
    }

    @Test
    void permissionIsCheckedFirstAndUnknownSubcommandGetsUsage() {
        run("join alice op", "join bob");
        assertEquals("[bob] §c你没有权限使用这个命令！\n", run("bob /ahide"));
        assertEquals("[bob] §c你没有权限使用这个命令！\n", run("bob /ahide start"));
        // An unknown subcommand from an op gets the usage line, while a non-op gets the permission
        // error even for a valid one like start.
        assertEquals("[alice] §e/ahide <start|stop|setgame|settime|setfinaltime|reload>\n", run("alice /ahide FOO"));
    }

    @Test
    void timesAreSavedCheckedAndUsedByTheNextRound() {
        run("join alice op");
        assertEquals("[alice] §a躲藏时间已设置为 20 秒\n", run("alice /ahide settime 20"));
        // Mixed-case SetFinalTime is accepted, so subcommand names match regardless of case.
        assertEquals("[alice] §a终局时间已设置为 40 秒\n", run("alice /ahide SetFinalTime 40"));
        assertEquals(20, savedConfig().getInt("hide-time", 0));
        assertEquals(40, savedConfig().getInt("final-hide-time", 0));

        assertTrue(run("alice /ahide settime 4").contains("至少需要 5 秒"));
        assertTrue(run("alice /ahide setfinaltime 9").contains("至少需要 10 秒"));
        assertTrue(run("alice /ahide settime abc").contains("§c请输入有效的数字"));
        assertTrue(run("alice /ahide settime").contains("§e/ahide settime <时间(秒)>"));
        assertTrue(run("alice /ahide setfinaltime 10 20").contains("§e/ahide setfinaltime <时间(秒)>"));
        assertEquals(20, savedConfig().getInt("hide-time", 0));

        run("join bob", "alice /ahide start", "tick 102");
        // With hide-time 20 the bar reads 59 seconds after 102 ticks, and the reload test gets 69
        // with hide-time 10. So the bar's time moves opposite to the hide time by the same amount.
        assertTrue(run("show alice").contains("Boss栏 \"游戏时间: 59秒\""));
    }

    @Test
    void spawnIsSavedReadBackAfterRestartAndUsedAtStart() throws Exception {
        run("join alice op", "move alice 7 65 3");
        assertEquals("[alice] §a游戏出生点已设置为你的当前位置\n", run("alice /ahide setgame"));
        assertEquals("[控制台] §c只有玩家才能使用这个命令！\n", run("/ahide setgame"));
        assertEquals("world", savedConfig().getString("game-spawn.world"));

        // start() builds a new ConsoleServer on the same temp folder, acting as a restart, so the
        // spawn can only come from config.yml.
        start();
        startRound("carol", "dave");
        // Both players land on the saved spawn at start, whatever their role.
        assertEquals(7.0, player("carol").getLocation().getX());
        assertEquals(65.0, player("dave").getLocation().getY());
    }

    @Test
    void reloadTakesHandEditsOfConfigAndLanguage() throws Exception {
        Path config = folder.toPath().resolve("plugins/AmongUsHideAndSeek/config.yml");
        Path lang = folder.toPath().resolve("plugins/AmongUsHideAndSeek/lang/zh_CN.yml");
        // The edits depend on the default files containing exactly "hide-time: 30" and the reload
        // message. If those texts change, replace does nothing and the test fails later.
        Files.writeString(config, Files.readString(config).replace("hide-time: 30", "hide-time: 10"));
        Files.writeString(lang, Files.readString(lang).replace("§a配置已重新加载", "§a重载好了"));

        // The console gets the edited message, so reload has reread the language file before
        // answering.
        assertEquals("[控制台] §a重载好了\n", run("/ahide reload"));
        startRound("alice", "bob");
        run("tick 102");
        assertTrue(run("show alice").contains("Boss栏 \"游戏时间: 69秒\""));
    }
}
