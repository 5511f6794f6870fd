/*
 * Declares the class rotatePlayer, which holds no fields or methods.
 */
package de.privenor.events;

public class rotatePlayer {
}
