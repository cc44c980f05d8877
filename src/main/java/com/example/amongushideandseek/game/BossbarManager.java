/*
 * Holds two boss bars, one for remaining game time and one for the living crewmate count, created
 * once per instance and shared by every player added to them. Callers push fresh numbers through
 * the two update methods, while showing, hiding and clearing act on both bars together.
 */
package com.example.amongushideandseek.game;

import org.bukkit.Bukkit;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

public class BossbarManager {

    private BossBar timeBossBar;
    private BossBar crewmateBossBar;

    public BossbarManager() {
        timeBossBar = Bukkit.createBossBar("游戏时间", BarColor.GREEN, BarStyle.SOLID);
        crewmateBossBar = Bukkit.createBossBar("存活 幸存者", BarColor.BLUE, BarStyle.SOLID);
    }

    public void addPlayer(Player player) {
        timeBossBar.addPlayer(player);
        crewmateBossBar.addPlayer(player);
    }

    public void removePlayer(Player player) {
        timeBossBar.removePlayer(player);
        crewmateBossBar.removePlayer(player);
    }

    public void updateTimeBossBar(int remainingTime, int totalTime, boolean isFinalPhase) {
        // 确保时间不出现负数
        remainingTime = Math.max(0, remainingTime);

        // Remaining time as a fraction of the total: 30 of 120 seconds gives 0.25, and a remaining
        // time above the total is capped at 1.
        double progress = (double) remainingTime / totalTime;
        // 确保进度在 0 到 1 之间
        progress = Math.max(0, Math.min(1, progress));

        timeBossBar.setProgress(progress);
        timeBossBar.setTitle("游戏时间: " + remainingTime + "秒");
        timeBossBar.setColor(isFinalPhase ? BarColor.RED : BarColor.GREEN);
    }

    public void updateCrewmateBossBar(int crewmateCount) {
        // The title shows the real count even when the bar is capped: 12 crewmates read as 12 with
        // a full bar, and 4 give 0.4.
        crewmateBossBar.setTitle("存活 幸存者: " + crewmateCount);
        // 假设最大幸存者数量为10（可以根据实际情况调整）
        double progress = (double) crewmateCount / 10;
        // 确保进度在 0 到 1 之间
        progress = Math.max(0, Math.min(1, progress));
        crewmateBossBar.setProgress(progress);
    }

    public void showBossBars() {
        timeBossBar.setVisible(true);
        crewmateBossBar.setVisible(true);
    }

    /**
     * Hiding keeps players attached so showBossBars can bring the bars back, whereas clearBossBars
     * detaches everyone and needs addPlayer again.
     */
    public void hideBossBars() {
        timeBossBar.setVisible(false);
        crewmateBossBar.setVisible(false);
    }

    public void clearBossBars() {
        timeBossBar.removeAll();
        crewmateBossBar.removeAll();
    }
}
