// Stand-in for the game's command build context: the arguments here need nothing from it.
package net.minecraft.commands;

public class CommandBuildContext {
}
