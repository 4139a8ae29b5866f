// Stand-in for Brigadier's fixed-message error type.
package com.mojang.brigadier.exceptions;

public record SimpleCommandExceptionType(Object message) {
    public CommandSyntaxException create() {
        return new CommandSyntaxException(message);
    }
}
