/*
 * Runs one round of a hide-and-seek game on a Bukkit server, moving gameState from WAITING through
 * COUNTDOWN and ACTIVE to ENDED and, ten seconds later, back to WAITING. startGame snapshots the
 * online players, splits them into imposters and crewmates and starts a five-second countdown,
 * after which startGameTask hides names, hands out items and effects and launches several
 * scheduler tasks. Those tasks share remainingTime, gameState and the role lists. endGame or
 * stopGame cancels every task this plugin has scheduled and restores modes, names, inventories and
 * effects. Spawn and both phase lengths are persisted in the plugin config.
 */
package com.example.amongushideandseek.game;

import com.example.amongushideandseek.AmongUsHideAndSeek;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class GameManager {

    private AmongUsHideAndSeek plugin;
    private GameState gameState;
    /**
     * Online players captured by startGame; imposters and crewmates partition it, and it is not
     * cleared by endGame, so role queries still answer during ENDED.
     */
    private List<Player> players;
    private List<Player> imposters;
    private List<Player> crewmates;
    private int hideTime;
    private int finalHideTime;
    private Location gameSpawn;
    /**
     * Seconds left in the round, decremented once per main-loop run and reset to hideTime +
     * finalHideTime by startGameTask and stopGame.
     */
    private int remainingTime;
    private BossbarManager bossbarManager;
    /**
     * Stays false for the first 200 ticks of the ACTIVE phase; exposed through canImposterMove.
     */
    private boolean impostersCanMove;
    /**
     * Team on the server's main scoreboard whose option hides members' name tags.
     */
    private Team hiddenTeam;
    private BukkitRunnable alarmTask; // 用于处理警报系统

    public GameManager(AmongUsHideAndSeek plugin) {
        this.plugin = plugin;
        this.gameState = GameState.WAITING;
        this.players = new ArrayList<>();
        this.imposters = new ArrayList<>();
        this.crewmates = new ArrayList<>();
        this.hideTime = plugin.getConfig().getInt("hide-time", 30);
        this.finalHideTime = plugin.getConfig().getInt("final-hide-time", 60);
        // With the defaults 30 and 60 this starts at 90 seconds.
        this.remainingTime = hideTime + finalHideTime;
        this.bossbarManager = new BossbarManager();
        this.impostersCanMove = false;
        
        ScoreboardManager manager = Bukkit.getScoreboardManager();
        Scoreboard scoreboard = manager.getMainScoreboard();
        // An existing team is reused because registering a name that is already taken throws, for
        // example when the plugin is constructed again on the same scoreboard.
        hiddenTeam = scoreboard.getTeam("hidden");
        if (hiddenTeam == null) {
            hiddenTeam = scoreboard.registerNewTeam("hidden");
        }
        hiddenTeam.setOption(Team.Option.NAME_TAG_VISIBILITY, Team.OptionStatus.NEVER);
        hiddenTeam.setColor(ChatColor.RESET);
        
        // 从配置文件加载游戏出生点
        if (plugin.getConfig().contains("game-spawn.world")) {
            // These keys are the ones setGameSpawn writes.
            String worldName = plugin.getConfig().getString("game-spawn.world");
            double x = plugin.getConfig().getDouble("game-spawn.x");
            double y = plugin.getConfig().getDouble("game-spawn.y");
            double z = plugin.getConfig().getDouble("game-spawn.z");
            float yaw = (float) plugin.getConfig().getDouble("game-spawn.yaw");
            float pitch = (float) plugin.getConfig().getDouble("game-spawn.pitch");
            
            org.bukkit.World world = plugin.getServer().getWorld(worldName);
            // If the saved world is not loaded, gameSpawn stays null and every teleport is
            // skipped.
            if (world != null) {
                this.gameSpawn = new Location(world, x, y, z, yaw, pitch);
                plugin.getLogger().info("从配置文件加载了游戏出生点: " + gameSpawn);
            }
        }
    }

    public void startGame() {
        // Calls during COUNTDOWN, ACTIVE or the ten-second ENDED delay are ignored.
        if (gameState != GameState.WAITING) {
            return;
        }

        players.clear();
        imposters.clear();
        crewmates.clear();

        for (Player player : Bukkit.getOnlinePlayers()) {
            players.add(player);
            bossbarManager.addPlayer(player);
        }

        // With fewer than two players the method returns with gameState still WAITING, so it can
        // be retried.
        if (players.size() < 2) {
            Bukkit.broadcastMessage(plugin.getMessage("general.not-enough-players"));
            return;
        }

        assignRoles();
        
        // 在游戏开始前将所有玩家传送到游戏出生点
        if (gameSpawn != null) {
            plugin.getLogger().info("将所有玩家传送到游戏出生点");
            for (Player player : players) {
                player.teleport(gameSpawn);
            }
        } else {
            plugin.getLogger().warning("游戏出生点未设置，无法传送玩家");
        }
        
        // The state changes before the countdown, so a second startGame during the five seconds
        // returns early.
        gameState = GameState.COUNTDOWN;
        startCountdown();
    }

    public void stopGame() {
        // 取消警报任务
        if (alarmTask != null) {
            alarmTask.cancel();
            alarmTask = null;
        }
        
        // 取消游戏中的所有任务
        plugin.getServer().getScheduler().cancelTasks(plugin);
        
        // 将所有玩家从隐藏队伍中移除
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (hiddenTeam != null) {
                hiddenTeam.removePlayer(player);
            }
            // 恢复正常的名称显示
            player.setCustomNameVisible(true);
            player.setPlayerListName(player.getName());
            player.setDisplayName(player.getName());
        }
        
        // 进行中的回合：恢复本局玩家的游戏模式，清空回合物品和药水效果
        if (gameState == GameState.ACTIVE) {
            for (Player player : players) {
                player.setGameMode(GameMode.SURVIVAL);
            }
            clearInventories();
            clearPlayerEffects();
        }
        
        gameState = GameState.WAITING;
        players.clear();
        imposters.clear();
        crewmates.clear();
        remainingTime = hideTime + finalHideTime;
        bossbarManager.hideBossBars();
        bossbarManager.clearBossBars();
        
        plugin.getLogger().info("游戏已停止");
        plugin.getLogger().info("所有玩家已从隐藏团队中移除，名称标签已恢复显示");
    }

    private void assignRoles() {
        // One imposter per four players, never fewer than one: 2 to 7 players give 1, 8 gives 2,
        // 12 gives 3.
        int imposterCount = Math.max(1, players.size() / 4);
        // Shuffling players in place makes the first imposterCount entries a random choice of
        // imposters.
        Collections.shuffle(players);

        for (int i = 0; i < imposterCount; i++) {
            imposters.add(players.get(i));
        }

        for (int i = imposterCount; i < players.size(); i++) {
            crewmates.add(players.get(i));
        }

        for (Player imposter : imposters) {
            imposter.sendMessage(plugin.getMessage("imposter.role-assignment"));
        }

        for (Player crewmate : crewmates) {
            crewmate.sendMessage(plugin.getMessage("crewmate.role-assignment"));
        }
    }

    private void startCountdown() {
        new BukkitRunnable() {
            // The task runs at once and then every 20 ticks, showing 5 down to 1; on the sixth
            // run, five seconds after start, it switches to ACTIVE.
            int countdown = 5;

            @Override
            public void run() {
                if (countdown <= 0) {
                    plugin.getLogger().info("倒计时结束，开始游戏任务");
                    this.cancel();
                    gameState = GameState.ACTIVE;
                    startGameTask();
                    return;
                }
                plugin.getLogger().info("倒计时: " + countdown);
                for (Player player : players) {
                    // Zero fade and a 20-tick stay keep each number on screen for exactly one
                    // timer period.
                    player.sendTitle("§e" + countdown, "§6游戏即将开始", 0, 20, 0);
                }
                countdown--;
            }
        }.runTaskTimer(plugin, 0, 20);
    }

    private void startGameTask() {
        // 重新读取配置，确保使用最新的设置
        hideTime = plugin.getConfig().getInt("hide-time", 30);
        finalHideTime = plugin.getConfig().getInt("final-hide-time", 60);
        plugin.getLogger().info("开始游戏任务");
        remainingTime = hideTime + finalHideTime;
        plugin.getLogger().info("显示BossBar");
        bossbarManager.showBossBars();
        impostersCanMove = false;
        plugin.getLogger().info("设置Imposter移动限制为: " + impostersCanMove);
        
        // 将所有玩家的游戏模式改为冒险模式
        plugin.getLogger().info("将所有玩家游戏模式改为冒险模式");
        for (Player player : players) {
            player.setGameMode(GameMode.ADVENTURE);
            player.setCustomNameVisible(false);
            // Blank list and display names, together with the hidden team, keep players from being
            // identified by name.
            player.setPlayerListName("");
            player.setDisplayName("");
            
            // 将玩家添加到隐藏队伍
            hiddenTeam.addPlayer(player);
        }
        
        plugin.getLogger().info("清空物品栏");
        // Clearing first means each player holds only the round's items.
        clearInventories();
        plugin.getLogger().info("分发物品");
        distributeItems();
        plugin.getLogger().info("应用游戏效果");
        applyGameEffects();
        plugin.getLogger().info("启动警报系统");
        startAlarmSystem();
        plugin.getLogger().info("启动Imposter倒计时");
        startImposterCountdown();
        plugin.getLogger().info("启动指南针追踪任务");
        startCompassTrackingTask();

        plugin.getLogger().info("设置10秒后解除Imposter移动限制的任务");
        // 200 ticks is ten seconds, matching the ten titles shown by startImposterCountdown.
        plugin.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
            @Override
            public void run() {
                impostersCanMove = true;
                plugin.getLogger().info("解除Imposter移动限制: " + impostersCanMove);
                // 向所有玩家播放末影龙音效
                for (Player player : players) {
                    plugin.getLogger().info("向玩家 " + player.getName() + " 播放末影龙音效");
                    player.playSound(player.getLocation(), "entity.ender_dragon.growl", 1.0f, 1.0f);
                    player.sendMessage(plugin.getMessage("imposter.movement-restriction-lifted"));
                }
                plugin.getLogger().info("Imposter移动限制已解除");
            }
        }, 200L);

        plugin.getLogger().info("启动游戏主任务");
        
        // 游戏主循环
        plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                remainingTime--;
                plugin.getLogger().info("剩余游戏时间: " + remainingTime);
                
                // 检查是否进入终局阶段
                boolean isFinalPhase = remainingTime <= finalHideTime;
                plugin.getLogger().info("是否进入终局阶段: " + isFinalPhase);
                
                plugin.getLogger().info("更新BossBar");
                bossbarManager.updateTimeBossBar(remainingTime, hideTime + finalHideTime, isFinalPhase);
                // The crewmate bar reflects eliminations within one second.
                bossbarManager.updateCrewmateBossBar(crewmates.size());

                // 应用终局阶段效果
                if (isFinalPhase) {
                    plugin.getLogger().info("应用终局阶段效果");
                    // Effects are reapplied every second of the final phase, so newly applied
                    // speed stays in place.
                    applyFinalPhaseEffects();
                }

                // 检查游戏结束条件
                if (remainingTime <= 0) {
                    plugin.getLogger().info("游戏时间结束，Crewmate胜利");
                    endGame(true); // Crewmates win if they survive until the end
                    return;
                }

                // Checked here as well as in eliminateCrewmate, so an emptied crewmate list ends
                // the round within one second.
                if (crewmates.isEmpty()) {
                    plugin.getLogger().info("所有Crewmate被淘汰，Imposter胜利");
                    endGame(false); // Imposters win if all crewmates are eliminated
                    return;
                }
            }
        }, 0, 20);
    }

    public void endGame(boolean crewmateWin) {
        // 取消警报任务
        if (alarmTask != null) {
            alarmTask.cancel();
            alarmTask = null;
        }
        
        // 取消游戏中的所有任务
        plugin.getServer().getScheduler().cancelTasks(plugin);
        
        // ENDED blocks startGame until the delayed task below resets the state.
        gameState = GameState.ENDED;
        bossbarManager.hideBossBars();

        if (crewmateWin) {
            for (Player player : crewmates) {
                // Titles stay three seconds and fade out over one.
                player.sendTitle(
                    plugin.getMessage("crewmate.victory"),
                    plugin.getMessage("crewmate.victory-subtitle"),
                    0, 60, 20
                );
            }
            for (Player player : imposters) {
                player.sendTitle(
                    plugin.getMessage("imposter.defeat"),
                    plugin.getMessage("imposter.defeat-subtitle"),
                    0, 60, 20
                );
            }
        } else {
            for (Player player : imposters) {
                player.sendTitle(
                    plugin.getMessage("imposter.victory"),
                    plugin.getMessage("imposter.victory-subtitle"),
                    0, 60, 20
                );
            }
            // The crewmates list is empty once the last one is caught, so the defeat titles go to
            // every player who is not an imposter.
            for (Player player : players) {
                if (!imposters.contains(player)) {
                    player.sendTitle(
                        plugin.getMessage("crewmate.defeat"),
                        plugin.getMessage("crewmate.defeat-subtitle"),
                        0, 60, 20
                    );
                }
            }
        }

        // 恢复所有玩家的游戏模式和名称显示
        for (Player player : players) {
            // Players eliminated into spectator mode are returned to survival too.
            player.setGameMode(GameMode.SURVIVAL);
            player.setCustomNameVisible(true);
            player.setPlayerListName(player.getName());
            player.setDisplayName(player.getName());
            
            // 将玩家从隐藏队伍中移除
            hiddenTeam.removePlayer(player);
        }

        // 传送所有玩家到重生点
        teleportToSpawn();
        
        // 清空所有玩家的物品栏
        clearInventories();

        // 清除所有玩家的药水效果
        clearPlayerEffects();

        // 延迟10秒后将游戏状态设置为WAITING，允许重新开始游戏
        new BukkitRunnable() {
            @Override
            public void run() {
                gameState = GameState.WAITING;
            }
        }.runTaskLater(plugin, 200); // 10秒 = 200 ticks
    }

    public void eliminateCrewmate(Player player) {
        // Non-crewmates are ignored, and repeated calls for the same player do nothing because the
        // first removes them.
        if (crewmates.contains(player)) {
            crewmates.remove(player);
            player.sendMessage(plugin.getMessage("crewmate.eliminated"));
            player.setGameMode(GameMode.SPECTATOR);

            // Ending here at once gives the result without waiting for the main loop, whose task
            // endGame cancels.
            if (crewmates.isEmpty()) {
                endGame(false); // Imposters win
            }
        }
    }

    public void setGameSpawn(Location location) {
        this.gameSpawn = location;
        // 保存到config
        plugin.getConfig().set("game-spawn.world", location.getWorld().getName());
        plugin.getConfig().set("game-spawn.x", location.getX());
        plugin.getConfig().set("game-spawn.y", location.getY());
        plugin.getConfig().set("game-spawn.z", location.getZ());
        plugin.getConfig().set("game-spawn.yaw", location.getYaw());
        plugin.getConfig().set("game-spawn.pitch", location.getPitch());
        // Saving writes the config to disk so the spawn survives a restart.
        plugin.saveConfig();
    }

    public void setHideTime(int seconds) {
        // During a round this changes getTotalGameTime at once, but remainingTime only at the next
        // start or stop.
        this.hideTime = seconds;
        plugin.getConfig().set("hide-time", seconds);
        plugin.saveConfig();
    }

    public void setFinalHideTime(int seconds) {
        // During a round the main loop and alarm read this field, so the final-phase threshold
        // moves immediately.
        this.finalHideTime = seconds;
        plugin.getConfig().set("final-hide-time", seconds);
        plugin.saveConfig();
    }

    public void teleportToSpawn() {
        if (gameSpawn == null) {
            return;
        }

        for (Player player : players) {
            player.teleport(gameSpawn);
            // Survival mode is set here as well, so eliminated spectators return to normal play.
            player.setGameMode(GameMode.SURVIVAL);
        }
    }
    
    /**
     * 清空所有玩家的物品栏
     */
    public void clearInventories() {
        for (Player player : players) {
            player.getInventory().clear();
        }
    }

    public GameState getGameState() {
        return gameState;
    }

    public List<Player> getImposters() {
        // The live list is returned, so callers that change it change the round.
        return imposters;
    }

    public List<Player> getCrewmates() {
        return crewmates;
    }

    public boolean isImposter(Player player) {
        return imposters.contains(player);
    }

    public boolean isCrewmate(Player player) {
        return crewmates.contains(player);
    }

    public int getHideTime() {
        return hideTime;
    }

    public int getFinalHideTime() {
        return finalHideTime;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public int getTotalGameTime() {
        return hideTime + finalHideTime;
    }

    public boolean canImposterMove() {
        return impostersCanMove;
    }
    
    private void applyGameEffects() {
        // 为所有玩家添加失明和速度效果
        int totalTime = hideTime + finalHideTime;
        // With 30 + 60 seconds blindness lasts 90 × 20 = 1800 ticks.
        int durationInTicks = totalTime * 20; // 转换为游戏刻
        
        for (Player player : players) {
            // 先清除所有现有效果
            for (org.bukkit.potion.PotionEffect effect : player.getActivePotionEffects()) {
                player.removePotionEffect(effect.getType());
            }
            
            // 添加失明效果（持续整个游戏时间）
            player.addPotionEffect(new org.bukkit.potion.PotionEffect(
                org.bukkit.potion.PotionEffectType.BLINDNESS,
                durationInTicks,
                0
            ));
            
            // 添加速度效果（持续整个游戏时间）
            player.addPotionEffect(new org.bukkit.potion.PotionEffect(
                org.bukkit.potion.PotionEffectType.SPEED,
                Integer.MAX_VALUE, // 使用最大整数值确保效果持续到游戏结束
                0
            ));
        }
    }
    
    /**
     * Amplifier 1 is Speed II for imposters, while crewmates keep Speed I, the same level
     * applyGameEffects gave them.
     */
    private void applyFinalPhaseEffects() {
        // 为Imposter添加速度2效果（持续到游戏结束）
        for (Player imposter : imposters) {
            imposter.addPotionEffect(new org.bukkit.potion.PotionEffect(
                org.bukkit.potion.PotionEffectType.SPEED,
                Integer.MAX_VALUE, // 使用最大整数值确保效果持续到游戏结束
                1
            ));
        }
        
        // 为Crewmate添加速度1效果（持续到游戏结束）
        for (Player crewmate : crewmates) {
            crewmate.addPotionEffect(new org.bukkit.potion.PotionEffect(
                org.bukkit.potion.PotionEffectType.SPEED,
                Integer.MAX_VALUE, // 使用最大整数值确保效果持续到游戏结束
                0
            ));
        }
    }

    /**
     * Used by endGame and stopGame to strip the round's blindness and speed, including the
     * unlimited-duration speed.
     */
    private void clearPlayerEffects() {
        // 清除所有玩家的药水效果
        for (Player player : players) {
            // 清除所有现有的药水效果
            for (org.bukkit.potion.PotionEffect effect : player.getActivePotionEffects()) {
                player.removePotionEffect(effect.getType());
            }
        }
    }
    
    private void startAlarmSystem() {
        alarmTask = new BukkitRunnable() {
            @Override
            public void run() {
                // The task ends itself once the round is no longer ACTIVE.
                if (gameState != GameState.ACTIVE) {
                    this.cancel();
                    return;
                }
                
                // Before the final phase each run does nothing.
                boolean isFinalPhase = remainingTime <= finalHideTime;
                
                if (isFinalPhase) {
                    // 终局阶段，鸣铃
                    for (Player player : players) {
                        player.playSound(player.getLocation(), "block.note_block.pling", 1.0f, 1.0f);
                    }
                    
                    // 给Crewmate添加发光效果
                    for (Player crewmate : crewmates) {
                        // 60 ticks of glowing inside a 120-tick period makes crewmates glow for
                        // three seconds out of every six.
                        crewmate.addPotionEffect(new org.bukkit.potion.PotionEffect(
                            org.bukkit.potion.PotionEffectType.GLOWING,
                            60, // 发光效果持续3秒，然后重新应用
                            0
                        ));
                    }
                }
            }
        };
        
        // 每6秒执行一次
        alarmTask.runTaskTimer(plugin, 0, 20 * 6);
    }
    
    private void startCompassTrackingTask() {
        plugin.getServer().getScheduler().runTaskTimer(plugin, new Runnable() {
            @Override
            public void run() {
                // 检查游戏状态和crewmates列表，确保crewmates不为空
                if (gameState != GameState.ACTIVE || crewmates.isEmpty()) {
                    return;
                }
                
                // Each imposter's compass is aimed at the crewmate nearest to that imposter, found
                // by a linear scan.
                for (Player imposter : imposters) {
                    Player nearestCrewmate = null;
                    double minDistance = Double.MAX_VALUE;
                    
                    for (Player crewmate : crewmates) {
                        double distance = imposter.getLocation().distance(crewmate.getLocation());
                        if (distance < minDistance) {
                            minDistance = distance;
                            nearestCrewmate = crewmate;
                        }
                    }
                    
                    if (nearestCrewmate != null) {
                        // 查找玩家物品栏中的指南针并更新其追踪目标
                        for (ItemStack item : imposter.getInventory()) {
                            // Compasses are recognised by the display name that distributeItems
                            // gives them; only the first match is updated.
                            if (item != null && item.getType() == Material.COMPASS) {
                                org.bukkit.inventory.meta.CompassMeta compassMeta = (org.bukkit.inventory.meta.CompassMeta) item.getItemMeta();
                                if (compassMeta != null && compassMeta.getDisplayName() != null && 
                                    compassMeta.getDisplayName().equals("§e幸存者追踪器")) {
                                    compassMeta.setLodestone(nearestCrewmate.getLocation());
                                    // Untracked lodestone mode lets the compass point at a plain
                                    // location with no lodestone block there.
                                    compassMeta.setLodestoneTracked(false);
                                    item.setItemMeta(compassMeta);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }, 0, 20); // 每秒更新一次
    }
    
    private void startImposterCountdown() {
        new BukkitRunnable() {
            // Shows titles counting down from 10 to 1 each second and cancels on the eleventh run,
            // as movement unlocks.
            int countdown = 10;
            
            @Override
            public void run() {
                if (countdown <= 0) {
                    this.cancel();
                    return;
                }
                
                for (Player imposter : imposters) {
                    imposter.sendTitle(
                        plugin.getMessage("imposter.movement-restriction"),
                        plugin.getMessage("imposter.movement-restriction-subtitle", "time", countdown),
                        0, 20, 0
                    );
                }
                countdown--;
            }
        }.runTaskTimer(plugin, 0, 20);
    }
    
    private void distributeItems() {
        // 给Imposter分发物品
        for (Player imposter : imposters) {
            // 分发下界合金剑
            ItemStack sword = new ItemStack(Material.NETHERITE_SWORD);
            ItemMeta swordMeta = sword.getItemMeta();
            swordMeta.setDisplayName("§c击杀");
            // 使用 NamespacedKey 获取 Enchantment
            Enchantment sharpness = Enchantment.getByKey(NamespacedKey.minecraft("sharpness"));
            Enchantment unbreaking = Enchantment.getByKey(NamespacedKey.minecraft("unbreaking"));
            if (sharpness != null) {
                // Passing true allows level 255, far above the normal maximum.
                swordMeta.addEnchant(sharpness, 255, true);
            }
            if (unbreaking != null) {
                swordMeta.addEnchant(unbreaking, 3, true);
            }
            sword.setItemMeta(swordMeta);
            imposter.getInventory().addItem(sword);
            
            // 分发指南针
            ItemStack compass = new ItemStack(Material.COMPASS);
            org.bukkit.inventory.meta.CompassMeta compassMeta = (org.bukkit.inventory.meta.CompassMeta) compass.getItemMeta();
            // The tracker task finds compasses by this exact name, so both strings must stay
            // equal.
            compassMeta.setDisplayName("§e幸存者追踪器");
            // 初始追踪目标为随机选取的crewmate
            if (!crewmates.isEmpty()) {
                // The initial target is a random crewmate; the tracker replaces it with the
                // nearest one within a second.
                Player firstCrewmate = crewmates.get(new java.util.Random().nextInt(crewmates.size()));
                compassMeta.setLodestone(firstCrewmate.getLocation());
                compassMeta.setLodestoneTracked(false);
            }
            compass.setItemMeta(compassMeta);
            imposter.getInventory().addItem(compass);
        }

        // 给Crewmate分发药水
        for (Player crewmate : crewmates) {
            // Each crewmate gets three potions of Speed II lasting 20 × 30 = 600 ticks.
            for (int i = 0; i < 3; i++) {
                ItemStack potion = new ItemStack(Material.POTION);
                org.bukkit.inventory.meta.PotionMeta meta = (org.bukkit.inventory.meta.PotionMeta) potion.getItemMeta();
                meta.addCustomEffect(new org.bukkit.potion.PotionEffect(
                    org.bukkit.potion.PotionEffectType.SPEED,
                    20 * 30, // 30秒
                    1 // 速度2
                ), true);
                potion.setItemMeta(meta);
                crewmate.getInventory().addItem(potion);
            }
        }
    }
}
