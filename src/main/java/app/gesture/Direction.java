package app.gesture;

/**
 * The way a swipe goes from its down point.
 */
public enum Direction {
    /**
     * Screen y grows downward, so dy < 0 is UP and dy > 0 is DOWN.
     */
    LEFT, RIGHT, UP, DOWN
}
