// Stand-in for Essentials' InvalidWorldException: a warp whose world is not loaded.
package net.ess3.api;

public class InvalidWorldException extends Exception {
    public InvalidWorldException(String message) { super(message); }
}
