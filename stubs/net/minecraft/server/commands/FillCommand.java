// Stand-in for the game's fill command: only the target of FillCommandMixin.
package net.minecraft.server.commands;

public class FillCommand {
}
