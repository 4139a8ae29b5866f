// Stand-in for the game's block argument: reads a block id from a small set.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Set;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.Block;

public class BlockStateArgument implements ArgumentType<BlockInput> {
    /**
     * Only these five bare ids parse here; the game accepts any registered block, namespaced or
     * not, with properties and data.
     */
    private static final Set<String> IDS = Set.of("air", "stone", "dirt", "glass", "chest");

    public static BlockStateArgument m_234650_(CommandBuildContext context) {
        return new BlockStateArgument();
    }

    public static BlockInput m_116123_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, BlockInput.class);
    }

    @Override
    public BlockInput parse(StringReader reader) throws CommandSyntaxException {
        String id = reader.readUnquotedString();
        if (!IDS.contains(id)) {
            throw new CommandSyntaxException("Unknown block type '" + id + "'");
        }
        return new BlockInput(new Block(id).m_49966_(), Set.of(), null);
    }
}
