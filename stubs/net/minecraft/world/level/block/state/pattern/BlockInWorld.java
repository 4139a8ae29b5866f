// Stand-in for the game's block-in-level view.
package net.minecraft.world.level.block.state.pattern;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public record BlockInWorld(ServerLevel m_61175_, BlockPos m_61176_, boolean loadChunks) {
}
