// Stand-in for the game's block: known by its id.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String id) {
    public BlockState m_49966_() { return new BlockState(this); }
}
