// Stand-in for the game's block list: air, the one the mod names.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
}
