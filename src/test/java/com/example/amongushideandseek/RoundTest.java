/*
 * Plays whole rounds on the console server, moving time forward with tick lines and reading player
 * state with show. It checks each phase: the start countdown, the imposter's kit and hold, the
 * later stage with sounds and glowing, both ways a round ends, and /ahide stop. The imposter is
 * picked at random, so each test learns it from startRound and names the other players relative to
 * it.
 */
package com.example.amongushideandseek;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class RoundTest extends ConsoleTest {

    @Test
    void oneOnlinePlayerIsNotEnough() {
        run("join alice op");
        assertTrue(run("alice /ahide start").contains("[alice] §c玩家不足"));
        // No output over 200 ticks shows that a refused start schedules nothing.
        assertEquals("", run("tick 200"));
    }

    @Test
    void roundRunsFromCountdownToCrewmateWinAndCanStartAgain() {
        run("join alice op", "alice /ahide settime 5", "alice /ahide setfinaltime 10");
        String imposter = startRound("alice", "bob", "carol");
        // near and far are the two of the three names that are not the imposter. For example,
        // imposter bob gives near alice and far carol.
        String near = imposter.equals("bob") ? "alice" : "bob";
        String far = imposter.equals("carol") ? "alice" : "carol";

        String countdown = run("tick 101");
        // Countdown titles are checked on far because far is never the imposter.
        assertTrue(countdown.contains("[" + far + "] 标题: §e5 | §6游戏即将开始"));
        assertTrue(countdown.contains("[" + far + "] 标题: §e1 | §6游戏即将开始"));
        String seeker = run("show " + imposter);
        assertTrue(seeker.contains("模式 ADVENTURE"));
        assertTrue(seeker.contains("列表名 \"\", 显示名 \"\", 名称可见 false, 队伍 hidden"));
        assertTrue(seeker.contains("物品 NETHERITE_SWORD \"§c击杀\" 附魔{minecraft:sharpness=255, minecraft:unbreaking=3}"));
        assertTrue(seeker.contains("物品 COMPASS \"§e幸存者追踪器\""));
        assertTrue(seeker.contains("BLINDNESS:300t-x0, SPEED:2147483647t-x0"));
        // Splitting on the potion text and subtracting one counts its occurrences, so each
        // crewmate holds three speed potions.
        assertEquals(3, run("show " + near).split("物品 POTION \"null\" 效果\\[SPEED:600t-x1]").length - 1);

        run("move " + near + " 2 64 0", "move " + far + " 9 64 0", "tick 20");
        // The compass targets near at x=2 rather than far at x=9, the nearer of the two crewmates.
        assertTrue(run("show " + imposter).contains("指向 Location{world=World{name=world},x=2.0"));

        // These 179 ticks stop one tick short of release. The imposter sees a 1-second wait, the
        // others hear a pling, the imposter's speed rises to x1 and crewmates glow for 60 ticks.
        String hold = run("tick 179");
        assertTrue(hold.contains("[" + imposter + "] 标题: §c请原地等待 | §e1 秒后可以行动"));
        assertTrue(hold.contains("[" + far + "] 音效: block.note_block.pling"));
        assertTrue(run("show " + imposter).contains("SPEED:2147483647t-x1"));
        assertTrue(run("show " + near).contains("GLOWING:60t-x0"));
        // One more tick releases the imposter, with a growl and a chat warning to the crewmates.
        String release = run("tick 1");
        assertTrue(release.contains("[" + far + "] 音效: entity.ender_dragon.growl"));
        assertTrue(release.contains("[" + far + "] §c内鬼开始行动了！"));

        // Another 81 ticks run the clock out, which ends the round as a crewmate win.
        String end = run("tick 81");
        assertTrue(end.contains("[" + near + "] 标题: §b幸存者胜利 | §e你们坚持到了最后"));
        assertTrue(end.contains("[" + imposter + "] 标题: §c内鬼失败 | §e幸存者坚持到了最后"));
        Player restored = player(imposter);
        assertEquals(GameMode.SURVIVAL, restored.getGameMode());
        assertEquals(imposter, restored.getDisplayName());
        assertTrue(run("show " + imposter).contains("名称可见 true, 队伍 无\n  效果 []\n"));

        // A start straight after the end prints nothing at all, yet 200 ticks later the same
        // command begins a new round.
        assertEquals("", run("alice /ahide start"));
        run("tick 200");
        assertTrue(run("alice /ahide start").contains(IMPOSTER_ROLE));
    }

    @Test
    void stopEndsTheRoundsTasksAndRestoresNames() {
        startRound("alice", "bob");
        run("tick 150");
        // Only the last output line is compared, since stopping prints other messages before it.
        assertEquals("[alice] §a游戏已停止", run("alice /ahide stop").lines().reduce((a, b) -> b).get());
        assertTrue(run("show bob").contains("列表名 \"bob\", 显示名 \"bob\", 名称可见 true, 队伍 无\n  效果 []\n"));
        assertEquals(GameMode.SURVIVAL, player("alice").getGameMode());
        // Silence over 400 ticks shows stop cancelled every task of the round.
        assertEquals("", run("tick 400"));
        assertTrue(run("alice /ahide start").contains(IMPOSTER_ROLE));
    }

    @Test
    void imposterIsHeldForTenSecondsWhileCrewmatesMove() {
        String imposter = startRound("alice", "bob");
        String crewmate = imposter.equals("alice") ? "bob" : "alice";
        run("tick 101");

        // After the countdown the imposter's move is cancelled and their X stays 0.0, while the
        // crewmate's move goes through.
        assertEquals(imposter + " 的移动被取消\n", run("move " + imposter + " 5 64 5"));
        assertEquals(0.0, player(imposter).getLocation().getX());
        run("move " + crewmate + " 5 64 5");
        assertEquals(5.0, player(crewmate).getLocation().getX());

        // Two hundred ticks, ten seconds at 20 ticks a second, end the hold, and the imposter's
        // next move succeeds.
        run("tick 200");
        run("move " + imposter + " 4 64 4");
        assertEquals(4.0, player(imposter).getLocation().getX());
    }

    @Test
    void imposterHitsEliminateCrewmatesUntilImpostersWin() {
        String imposter = startRound("alice", "bob", "carol");
        String[] crewmates = imposter.equals("alice") ? new String[] {"bob", "carol"}
                : new String[] {"alice", imposter.equals("bob") ? "carol" : "bob"};
        // A hit during the countdown eliminates nobody, because the round is not yet ACTIVE.
        assertFalse(run("hit " + imposter + " " + crewmates[0]).contains("淘汰"));
        run("tick 101");

        // Hits eliminate even while the imposter is still held in place.
        assertTrue(run("hit " + imposter + " " + crewmates[0]).contains("[" + crewmates[0] + "] §c你被淘汰了！"));
        assertEquals(GameMode.SPECTATOR, player(crewmates[0]).getGameMode());
        run("tick 20");
        assertTrue(run("show " + imposter).contains("Boss栏 \"存活 幸存者: 1\""));
        // Hitting an eliminated player again, or a crewmate hitting the imposter, eliminates
        // nobody.
        assertFalse(run("hit " + imposter + " " + crewmates[0]).contains("淘汰"));
        assertFalse(run("hit " + crewmates[1] + " " + imposter).contains("淘汰"));

        // Eliminating the last crewmate ends the round at once with an imposter win.
        String end = run("hit " + imposter + " " + crewmates[1]);
        assertTrue(end.contains("[" + imposter + "] 标题: §c内鬼胜利 | §e所有幸存者都被淘汰了"));
        for (String crewmate : crewmates) {
            assertTrue(end.contains("[" + crewmate + "] 标题: §b幸存者失败 | §e所有幸存者都被淘汰了"));
        }
    }
}
