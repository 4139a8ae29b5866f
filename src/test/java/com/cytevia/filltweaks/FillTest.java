/*
 * Runs the fill command from FillCommandMixin through the stub dispatcher against an in-memory
 * level. JUnit builds a new instance for each test method, so every test starts with an empty
 * level, an empty feedback list and its own dispatcher. The constructor registers the command
 * once. The fill helper adds the literal to the front of each line and runs it, while at and count
 * read block ids back from the level. The tests check the returned count, the feedback text, the
 * block ids and, for refusals, the exception message.
 */
package com.cytevia.filltweaks;

import static org.junit.jupiter.api.Assertions.*;

import com.cytevia.filltweaks.mixin.FillCommandMixin;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.Test;

class FillTest {
    private final ServerLevel level = new ServerLevel();
    private final List<Component> feedback = new ArrayList<>();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    FillTest() {
        // Registers the command tree into this dispatcher; without it the stub dispatcher has no
        // roots and every execute throws the unknown-command error.
        FillCommandMixin.m_214442_(dispatcher, new CommandBuildContext());
    }

    private int fill(String line) throws CommandSyntaxException {
        // Runs at permission 2, and refusalsChangeNothing shows that a level-1 source is rejected;
        // each feedback component is appended to the shared list.
        return dispatcher.execute("fill " + line, new CommandSourceStack(level, 2, feedback::add));
    }

    private String failure(String line) {
        // The stub exception's message is the text of what it wrapped, so a translated error reads
        // as its key and then its arguments, e.g. commands.fill.toobig 32768 68921.
        return assertThrows(CommandSyntaxException.class, () -> fill(line)).getMessage();
    }

    private String at(int x, int y, int z) {
        // A position that was never set reads as air.
        return level.m_8055_(new BlockPos(x, y, z)).m_60734_().id();
    }

    private int count(String id) {
        int count = 0;
        // Scans the cube from 0 to 2 on each axis, 27 positions, so count("air") returning 27
        // means nothing was placed.
        for (BlockPos pos : BlockPos.m_121976_(0, 0, 0, 2, 2, 2)) {
            count += at(pos.x(), pos.y(), pos.z()).equals(id) ? 1 : 0;
        }
        return count;
    }

    @Test
    void constructingTheModRegistersItOnTheForgeBus() {
        // new Filltweaks() runs before contains is called; contains matches by equals, and the
        // static bus keeps its listeners for the whole JVM.
        assertTrue(MinecraftForge.EVENT_BUS.listeners.contains(new Filltweaks()));
    }

    @Test
    void fillsTheBoxBetweenCornersGivenInEitherOrder() throws Exception {
        // Corners given high first still make a 2×2×2 box of 8 positions.
        assertEquals(8, fill("1 1 1 0 0 0 stone"));
        assertEquals("commands.fill.success 8", feedback.get(0).toString());
        assertEquals(8, count("stone"));
        assertEquals("stone", at(0, 0, 0));
    }

    @Test
    void replaceTakesFilteredPositionsAndKeepOnlyEmptyOnes() throws Exception {
        fill("0 0 0 1 0 0 dirt");
        fill("0 0 0 0 0 0 stone");
        // Only x=1 still holds dirt (x=0 became stone), so 1 position changes and x=2 stays air.
        assertEquals(1, fill("0 0 0 2 0 0 glass replace dirt"));
        assertEquals("stone glass air", at(0, 0, 0) + " " + at(1, 0, 0) + " " + at(2, 0, 0));
        // keep places only where there is air, which is now x=2 alone.
        assertEquals(1, fill("0 0 0 2 0 0 dirt keep"));
        assertEquals("stone glass dirt", at(0, 0, 0) + " " + at(1, 0, 0) + " " + at(2, 0, 0));
        // x=1 already holds glass and is not counted, which leaves x=0 and x=2: 2.
        assertEquals(2, fill("0 0 0 2 0 0 glass replace"));
    }

    @Test
    void outlineFillsOnlyFacesAndHollowEmptiesTheInsideTheFilterPasses() throws Exception {
        fill("0 0 0 2 2 2 dirt");
        // 27 positions minus the one inside gives 26 on the faces.
        assertEquals(26, fill("0 0 0 2 2 2 stone outline"));
        // The stone faces match the filter and change; the dirt inside fails the stone filter and
        // stays.
        assertEquals(26, fill("0 0 0 2 2 2 glass replace stone hollow"));
        assertEquals("dirt", at(1, 1, 1));
        // The 26 glass faces become stone and the dirt inside becomes air: 27.
        assertEquals(27, fill("0 0 0 2 2 2 stone hollow"));
        assertEquals(26, count("stone"));
        assertEquals("air", at(1, 1, 1));
    }

    @Test
    void destroyMakesAPositionAlreadyHoldingTheBlockCount() throws Exception {
        fill("0 0 0 1 1 1 stone");
        // Every position already holds stone, so nothing changes and the command fails.
        assertEquals("commands.fill.failed", failure("0 0 0 1 1 1 stone"));
        // With destroy all 8 positions count, though each ends up as the same stone.
        assertEquals(8, fill("0 0 0 1 1 1 stone destroy"));
        assertEquals(8, count("stone"));
    }

    @Test
    void wordsAfterAModeOrFilterAreOredInAndKeepIsAndedWithTheFilter() throws Exception {
        fill("0 0 0 2 2 2 dirt");
        // The unknown word is passed over and outline still leaves the inside as dirt: 26.
        assertEquals(26, fill("0 0 0 2 2 2 stone hollow bogus outline"));
        assertEquals("dirt", at(1, 1, 1));
        // The box is 4×3×3 = 36: the 27 dirt positions fail keep and the air at x=3 fails the dirt
        // filter, so no position qualifies.
        assertEquals("commands.fill.failed", failure("0 0 0 3 2 2 glass replace dirt keep"));
        // Only the inside still holds dirt, so hollow empties that position alone: 1.
        assertEquals(1, fill("0 0 0 2 2 2 glass replace dirt hollow"));
        assertEquals("air", at(1, 1, 1));
    }

    @Test
    void refusalsChangeNothing() {
        // 41 per side gives 41³ = 68921, which is over the level's limit of 32768.
        assertEquals("commands.fill.toobig 32768 68921", failure("0 0 0 40 40 40 stone"));
        failure("0 0 0 0 0 0 bogus");
        CommandSourceStack player = new CommandSourceStack(level, 1, feedback::add);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("fill 0 0 0 0 0 0 stone", player));
        // All 27 positions are still air after the three refusals.
        assertEquals(27, count("air"));
    }

    @Test
    void blockEntitiesAreClearedAndOnlyChangedPositionsUpdated() throws Exception {
        fill("0 0 0 0 0 0 stone");
        // Drops the update from the first fill so only the next fill's updates are checked.
        level.updated.clear();
        BlockEntity chest = new BlockEntity();
        chest.contents.add("item");
        level.blockEntities.put(new BlockPos(0, 0, 0), chest);
        // (0,0,0) already holds stone, so only (1,0,0) changes.
        assertEquals(1, fill("0 0 0 1 0 0 stone"));
        assertEquals(List.of(new BlockPos(1, 0, 0)), level.updated);
        // The chest sits where nothing changed, yet its contents are still cleared.
        assertTrue(chest.contents.isEmpty());
    }
}
