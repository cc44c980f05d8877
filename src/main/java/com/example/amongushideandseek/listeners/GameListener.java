/*
 * Cancels the imposter's movement while an ACTIVE round still holds them. It also eliminates any
 * player the imposter hits in an ACTIVE round. Each check asks GameManager for the game state, the
 * hold flag and the imposter's identity, and keeps no state of its own.
 */
package com.example.amongushideandseek.listeners;

import com.example.amongushideandseek.game.GameManager;
import com.example.amongushideandseek.game.GameState;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Hands the server's player events to the round; the rules themselves stay in GameManager.
 */
public class GameListener implements Listener {

    private GameManager gameManager;

    public GameListener(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // 解除限制前 Imposter 不能移动
        if (gameManager.getGameState() == GameState.ACTIVE && !gameManager.canImposterMove()
                && gameManager.isImposter(event.getPlayer())) {
            // Cancelling leaves the imposter at their old position, while crewmates move freely.
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onPlayerHit(EntityDamageByEntityEvent event) {
        // Imposter 击中的幸存者被淘汰
        if (gameManager.getGameState() == GameState.ACTIVE && event.getDamager() instanceof Player
                && event.getEntity() instanceof Player && gameManager.isImposter((Player) event.getDamager())) {
            // The damage event itself is not cancelled. Only a direct hit counts, since the
            // damager must itself be a Player. A hit on an already eliminated player reaches
            // eliminateCrewmate too.
            gameManager.eliminateCrewmate((Player) event.getEntity());
        }
    }
}
