// Stand-in for the game's block entity: contents that clearing empties.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Clearable;

public class BlockEntity implements Clearable {
    public final List<Object> contents = new ArrayList<>();

    @Override
    public void clearContent() { contents.clear(); }
}
