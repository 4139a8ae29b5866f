// Stand-in for the game's bounding box: inclusive bounds.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

public record BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
    public static BoundingBox m_162375_(BlockPos a, BlockPos b) {
        return new BoundingBox(Math.min(a.x(), b.x()), Math.min(a.y(), b.y()), Math.min(a.z(), b.z()),
                Math.max(a.x(), b.x()), Math.max(a.y(), b.y()), Math.max(a.z(), b.z()));
    }

    public int m_162395_() { return minX; }

    public int m_162396_() { return minY; }

    public int m_162398_() { return minZ; }

    public int m_162399_() { return maxX; }

    public int m_162400_() { return maxY; }

    public int m_162401_() { return maxZ; }

    public int m_71056_() { return maxX - minX + 1; }

    public int m_71057_() { return maxY - minY + 1; }

    public int m_71058_() { return maxZ - minZ + 1; }
}
