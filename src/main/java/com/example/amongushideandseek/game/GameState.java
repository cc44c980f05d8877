/*
 * Lifecycle stages a round moves through, from waiting to ended.
 */
package com.example.amongushideandseek.game;

public enum GameState {
    WAITING,
    COUNTDOWN,
    ACTIVE,
    ENDED
}
