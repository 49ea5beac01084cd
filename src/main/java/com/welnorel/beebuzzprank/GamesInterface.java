package com.welnorel.beebuzzprank;

/**
 * Description: The platform's game services, handed to the game.
 */
public interface GamesInterface {
}
