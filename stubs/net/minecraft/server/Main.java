// Stand-in for the dedicated server's start: loads the mod as Forge would, registers fill as the
// applied mixin does, then runs each line of standard input as a console command on one level.
package net.minecraft.server;

import com.cytevia.filltweaks.Filltweaks;
import com.cytevia.filltweaks.mixin.FillCommandMixin;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Scanner;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;

public class Main {
    public static void main(String[] args) {
        new Filltweaks();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        FillCommandMixin.m_214442_(dispatcher, new CommandBuildContext());
        CommandSourceStack console = new CommandSourceStack(new ServerLevel(), 4, System.out::println);
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            try {
                dispatcher.execute(input.nextLine(), console);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
