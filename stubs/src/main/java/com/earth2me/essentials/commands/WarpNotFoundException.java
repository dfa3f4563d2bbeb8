// Stand-in for Essentials' WarpNotFoundException: no warp of that name.
package com.earth2me.essentials.commands;

public class WarpNotFoundException extends Exception {
    public WarpNotFoundException(String message) { super(message); }
}
