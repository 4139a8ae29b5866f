// Stand-in for Brigadier's command error: its message is the text of what it was given.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(Object message) {
        super(String.valueOf(message));
    }
}
