// Stand-in for the game's parsed block argument: a state to place, reporting whether it changed the level.
package net.minecraft.commands.arguments.blocks;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public record BlockInput(BlockState state, Set<?> properties, Object tag) {
    /**
     * Ignores flags and tag; the game uses both.
     */
    public boolean m_114670_(ServerLevel level, BlockPos pos, int flags) { return level.setBlock(pos, state); }
}
