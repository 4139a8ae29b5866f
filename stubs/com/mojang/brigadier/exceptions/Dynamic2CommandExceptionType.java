// Stand-in for Brigadier's two-argument error type.
package com.mojang.brigadier.exceptions;

import java.util.function.BiFunction;

public record Dynamic2CommandExceptionType(BiFunction<Object, Object, ?> function) {
    public CommandSyntaxException create(Object a, Object b) {
        return new CommandSyntaxException(function.apply(a, b));
    }
}
