// Stand-in for Brigadier's command context: the source, the parsed path and its argument values.
package com.mojang.brigadier.context;

import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record CommandContext<S>(S getSource, List<ParsedCommandNode<S>> getNodes, Map<String, Object> arguments) {
    /** Throws IllegalArgumentException for an argument that is not on the parsed path. */
    public <V> V getArgument(String name, Class<V> type) {
        Object value = arguments.get(name);
        if (!type.isInstance(value)) {
            throw new IllegalArgumentException("No such argument '" + name + "' of type " + type.getSimpleName());
        }
        return type.cast(value);
    }

    public CommandContext<S> with(CommandNode<S> node, Object value) {
        List<ParsedCommandNode<S>> path = new ArrayList<>(getNodes);
        path.add(new ParsedCommandNode<>(node));
        Map<String, Object> values = new HashMap<>(arguments);
        if (node.type() != null) {
            values.put(node.getName(), value);
        }
        return new CommandContext<>(getSource, path, values);
    }
}
