/*
 * Replaces the registration of the fill command so that the destroy, outline, hollow and keep
 * modes can be combined, either as a literal branch or as words in a trailing modes string. Every
 * branch of the command tree runs filltweaks$executeFill. That method reads the positions, the
 * block and the optional filter from the context. It merges mode flags from the literal nodes that
 * were walked and from the modes words, and folds keep and outline into a single predicate. It
 * then hands off to filltweaks$fillBlocksCustom, which checks the volume against a game rule,
 * places blocks one position at a time, runs a second pass over the changed positions and reports
 * the count.
 */
package com.cytevia.filltweaks.mixin;

import com.google.common.collect.Lists;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.Dynamic2CommandExceptionType;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.blocks.BlockInput;
import net.minecraft.commands.arguments.blocks.BlockPredicateArgument;
import net.minecraft.commands.arguments.blocks.BlockStateArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.FillCommand;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Clearable;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.pattern.BlockInWorld;
import net.minecraft.world.level.levelgen.structure.BoundingBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Unique;

@Mixin(FillCommand.class)
public class FillCommandMixin {

    /**
     * Created with the game-rule limit first and the computed volume second, which matches the
     * argument order of the translation lambda.
     */
    @Unique
    private static final Dynamic2CommandExceptionType ERROR_AREA_TOO_LARGE = new Dynamic2CommandExceptionType(
            (maxCount, count) -> Component.m_237110_("commands.fill.toobig", maxCount, count)
    );

    // Placed in the interior of a hollow fill
    @Unique
    private static final BlockInput HOLLOW_CORE = new BlockInput(Blocks.f_50016_.m_49966_(), Collections.emptySet(), null);

    /**
     * Thrown when no position in the area was changed, so the command reports a failure instead of
     * a zero count.
     */
    @Unique
    private static final SimpleCommandExceptionType ERROR_FAILED = new SimpleCommandExceptionType(
            Component.m_237115_("commands.fill.failed")
    );

    /**
     * Registers the fill command with modes that can be combined after the block argument.
     */
    @Overwrite
    public static void m_214442_(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext) {
        // Every executes handler calls the same method, so the tree only decides which literals
        // and arguments end up in the context. For example, fill 0 0 0 4 4 4 stone replace dirt
        // hollow destroy walks the replace, filter and modes nodes, and hollow and destroy come
        // from the modes words. The modes argument is a greedy string, so it must be the last node
        // on each branch.
        dispatcher.register(
                Commands.m_82127_("fill")
                        .requires(source -> source.m_6761_(2))
                        .then(
                                Commands.m_82129_("from", BlockPosArgument.m_118239_())
                                        .then(
                                                Commands.m_82129_("to", BlockPosArgument.m_118239_())
                                                        .then(
                                                                Commands.m_82129_("block", BlockStateArgument.m_234650_(buildContext))
                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                        .then(
                                                                                Commands.m_82127_("replace")
                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                        .then(
                                                                                                Commands.m_82129_("filter", BlockPredicateArgument.m_234627_(buildContext))
                                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                                        )
                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("keep")
                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("outline")
                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("hollow")
                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                        )
                                                                        .then(
                                                                                Commands.m_82127_("destroy")
                                                                                        .executes(cmd -> filltweaks$executeFill(cmd, buildContext))
                                                                                        .then(Commands.m_82129_("modes", StringArgumentType.greedyString())
                                                                                                .executes(cmd -> filltweaks$executeFill(cmd, buildContext)))
                                                                        )
                                                        )
                                        )
                        )
        );
    }

    /**
     * Builds every option from the context without knowing which branch matched. A missing
     * argument is detected by catching IllegalArgumentException, and the literal modes are found
     * by scanning the parsed nodes.
     */
    @Unique
    private static int filltweaks$executeFill(CommandContext<CommandSourceStack> cmd, CommandBuildContext buildContext) throws CommandSyntaxException {
        // The box built from both typed positions also supplies the bounds used by the outline
        // test, the hollow test and the iteration.
        BoundingBox area = BoundingBox.m_162375_(
                BlockPosArgument.m_118242_(cmd, "from"),
                BlockPosArgument.m_118242_(cmd, "to")
        );
        BlockInput block = BlockStateArgument.m_116123_(cmd, "block");

        boolean destroy = false;
        boolean outline = false;
        boolean hollow = false;
        boolean keep = false;
        Predicate<BlockInWorld> filter = null;

        // The filter argument is only present on the replace branch
        try {
            // Brigadier throws IllegalArgumentException when the argument is absent, which leaves
            // filter null, and a null filter means no position is filtered out.
            filter = BlockPredicateArgument.m_115573_(cmd, "filter");
        } catch (IllegalArgumentException ignored) {
        }

        // Each typed mode literal appears as a node whose name equals the literal. Argument nodes
        // named from, to, block, filter or modes never match, so only the four flags can change.
        for (var node : cmd.getNodes()) {
            String nodeName = node.getNode().getName();
            if (nodeName.equals("destroy")) {
                destroy = true;
            } else if (nodeName.equals("outline")) {
                outline = true;
            } else if (nodeName.equals("hollow")) {
                hollow = true;
            } else if (nodeName.equals("keep")) {
                keep = true;
            }
        }

        // Extra modes given as whitespace-separated words
        try {
            // This argument is missing when no words follow the last node; the exception is then
            // swallowed and the flags taken from the nodes stand.
            String modesStr = StringArgumentType.getString(cmd, "modes");
            // Unknown or repeated words fall through every branch and are ignored rather than
            // rejected. For example, the words hollow foo hollow only set hollow, and a mode
            // already given as a literal stays true.
            String[] modes = modesStr.split("\\s+");
            for (String mode : modes) {
                if (mode.equals("destroy")) {
                    destroy = true;
                } else if (mode.equals("outline")) {
                    outline = true;
                } else if (mode.equals("hollow")) {
                    hollow = true;
                } else if (mode.equals("keep")) {
                    keep = true;
                }
            }
        } catch (IllegalArgumentException ignored) {
        }

        // The keep predicate passes the block's position to m_46859_ on its level. It narrows an
        // existing filter with and rather than replacing it, so replace dirt followed by the word
        // keep changes only positions that pass both tests.
        if (keep) {
            Predicate<BlockInWorld> keepFilter = (blockInWorld) -> blockInWorld.m_61175_().m_46859_(blockInWorld.m_61176_());
            filter = filter == null ? keepFilter : filter.and(keepFilter);
        }

        if (outline) {
            Predicate<BlockInWorld> outlineFilter = (blockInWorld) -> {
                BlockPos pos = blockInWorld.m_61176_();
                return pos.m_123341_() == area.m_162395_() || pos.m_123341_() == area.m_162399_() ||
                        pos.m_123342_() == area.m_162396_() || pos.m_123342_() == area.m_162400_() ||
                        pos.m_123343_() == area.m_162398_() || pos.m_123343_() == area.m_162401_();
            };
            // When hollow is also set, this filter already skips every interior position, so the
            // interior is left untouched instead of receiving HOLLOW_CORE.
            filter = filter == null ? outlineFilter : filter.and(outlineFilter);
        }

        return filltweaks$fillBlocksCustom(cmd.getSource(), area, block, destroy, filter, hollow);
    }

    /**
     * Returns the number of positions whose placement reported success. A null filter visits every
     * position in the box, and hollow swaps the requested block for HOLLOW_CORE away from the
     * outer layer.
     */
    @Unique
    private static int filltweaks$fillBlocksCustom(CommandSourceStack source, BoundingBox area,
                                                   BlockInput blockInput,
                                                   boolean destroy, @Nullable Predicate<BlockInWorld> filter,
                                                   boolean hollow) throws CommandSyntaxException {
        int volume = area.m_71056_() * area.m_71057_() * area.m_71058_();
        // The limit is read from the level's game rules, and the check throws before any block is
        // touched.
        int limit = source.m_81372_().m_46469_().m_46215_(GameRules.f_263760_);
        if (volume > limit) {
            throw ERROR_AREA_TOO_LARGE.create(limit, volume);
        } else {
            List<BlockPos> list = Lists.newArrayList();
            ServerLevel serverlevel = source.m_81372_();
            int count = 0;

            for (BlockPos blockpos : BlockPos.m_121976_(area.m_162395_(), area.m_162396_(), area.m_162398_(),
                    area.m_162399_(), area.m_162400_(), area.m_162401_())) {
                // The predicate sees the position wrapped together with the level. A failed test
                // skips the position entirely, so it is neither destroyed nor placed nor counted.
                if (filter != null && !filter.test(new BlockInWorld(serverlevel, blockpos, true))) {
                    continue;
                }

                BlockInput toPlace = blockInput;
                // This uses the same outer-layer test as the outline filter. With bounds 0 and 2
                // on every axis, only position 1 1 1 matches no bound and gets HOLLOW_CORE, while
                // the other 26 positions get the requested block.
                if (hollow) {
                    boolean isOuterLayer = blockpos.m_123341_() == area.m_162395_() || blockpos.m_123341_() == area.m_162399_() ||
                            blockpos.m_123342_() == area.m_162396_() || blockpos.m_123342_() == area.m_162400_() ||
                            blockpos.m_123343_() == area.m_162398_() || blockpos.m_123343_() == area.m_162401_();
                    if (!isOuterLayer) {
                        toPlace = HOLLOW_CORE;
                    }
                }

                // This runs before placement, with true as the second argument, so m_46961_
                // handles whatever is at the position before it is overwritten.
                if (destroy) {
                    serverlevel.m_46961_(blockpos, true);
                }

                BlockEntity blockentity = serverlevel.m_7702_(blockpos);
                // The existing block entity at the position is handed to Clearable.m_18908_ before
                // the new state is placed there.
                Clearable.m_18908_(blockentity);
                // Placement uses flag 2, and only placements that return true are recorded for the
                // second pass and counted.
                if (toPlace.m_114670_(serverlevel, blockpos, 2)) {
                    list.add(blockpos.m_7949_());
                    count++;
                }
            }

            // This pass starts only after every placement has finished, so each m_6289_ call sees
            // the whole filled region rather than a partly filled one. It reads back the block now
            // at each position instead of reusing the placed input.
            for (BlockPos changedPos : list) {
                Block block = serverlevel.m_8055_(changedPos).m_60734_();
                serverlevel.m_6289_(changedPos, block);
            }

            // The count is zero when the filter rejects every position or no placement returns
            // true. One example is keep over an area where no position passes the keep test.
            if (count == 0) {
                throw ERROR_FAILED.create();
            } else {
                // Copied into an effectively final local because the message supplier lambda
                // captures it. The same count becomes the command's result value.
                int finalCount = count;
                source.m_288197_(() -> Component.m_237110_("commands.fill.success", finalCount), true);
                return count;
            }
        }
    }
}
