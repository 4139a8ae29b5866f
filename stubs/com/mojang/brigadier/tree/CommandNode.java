// Stand-in for Brigadier's tree node: a literal when type is null, else an argument read through its type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.function.Predicate;

public record CommandNode<S>(String getName, ArgumentType<?> type, Predicate<S> requirement, Command<S> command,
                             List<CommandNode<S>> children) {
    /** Reads this node's part of the line: the argument's value, the literal, or null for another word. */
    public Object parse(StringReader reader) throws CommandSyntaxException {
        if (type != null) {
            return type.parse(reader);
        }
        return reader.readUnquotedString().equals(getName) ? getName : null;
    }
}
