// Stand-in for the game's block filter argument: matches positions holding the block read.
package net.minecraft.commands.arguments.blocks;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Predicate;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;

public class BlockPredicateArgument implements ArgumentType<BlockPredicateArgument.Result> {
    public interface Result extends Predicate<BlockInWorld> {
    }

    public static BlockPredicateArgument m_234627_(CommandBuildContext context) {
        return new BlockPredicateArgument();
    }

    public static Predicate<BlockInWorld> m_115573_(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Result.class);
    }

    @Override
    public Result parse(StringReader reader) throws CommandSyntaxException {
        // No #tag filters here; the game's filter accepts block tags too.
        BlockInput block = new BlockStateArgument().parse(reader);
        return found -> found.m_61175_().m_8055_(found.m_61176_()).equals(block.state());
    }
}
