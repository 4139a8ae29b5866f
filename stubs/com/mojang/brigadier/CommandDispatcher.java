// Stand-in for Brigadier's dispatcher: runs the first path through the tree that reads the whole line and ends on
// a command; else throws the last argument error.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<CommandNode<S>> roots = new ArrayList<>();

    /**
     * Brigadier's register merges a literal into any root child of the same name and returns that
     * node; this stub returns nothing and adds a separate root, and roots are tried in order.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command.build());
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<CommandSyntaxException> errors = new ArrayList<>();
        CommandContext<S> context = parse(roots, new StringReader(input), new CommandContext<>(source, List.of(), Map.of()), errors);
        if (context == null) {
            throw errors.isEmpty() ? new CommandSyntaxException("Unknown or incomplete command: " + input) : errors.get(errors.size() - 1);
        }
        return context.getNodes().get(context.getNodes().size() - 1).getNode().command().run(context);
    }

    private CommandContext<S> parse(List<CommandNode<S>> nodes, StringReader reader, CommandContext<S> context,
                                    List<CommandSyntaxException> errors) {
        int start = reader.getCursor();
        for (CommandNode<S> node : nodes) {
            reader.setCursor(start);
            Object value;
            try {
                value = node.requirement().test(context.getSource()) ? node.parse(reader) : null;
            } catch (CommandSyntaxException e) {
                errors.add(e);
                continue;
            }
            if (value == null || reader.canRead() && reader.peek() != ' ') {
                continue;
            }
            CommandContext<S> found = context.with(node, value);
            if (reader.canRead()) {
                reader.skip();
                found = parse(node.children(), reader, found, errors);
            }
            if (found != null && found.getNodes().get(found.getNodes().size() - 1).getNode().command() != null) {
                return found;
            }
        }
        return null;
    }
}
