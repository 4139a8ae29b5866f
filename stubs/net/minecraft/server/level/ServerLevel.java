// Stand-in for the game's server level: block states by position (air elsewhere), block entities,
// and the positions the update pass reached.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel {
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final List<BlockPos> updated = new ArrayList<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final GameRules gameRules = new GameRules();

    public GameRules m_46469_() { return gameRules; }

    public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60734_().equals(Blocks.f_50016_); }

    public boolean m_46961_(BlockPos pos, boolean drop) { return setBlock(pos, Blocks.f_50016_.m_49966_()); }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void m_6289_(BlockPos pos, Block block) { updated.add(pos); }

    /** Sets the state at pos; false when it already held it. */
    public boolean setBlock(BlockPos pos, BlockState state) {
        if (state.equals(m_8055_(pos))) {
            return false;
        }
        states.put(pos, state);
        return true;
    }
}
