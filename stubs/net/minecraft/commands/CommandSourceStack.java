// Stand-in for the game's command source: a level, a permission level and where feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel m_81372_, int permission, Consumer<Component> feedback) {
    public boolean m_6761_(int required) { return permission >= required; }

    /**
     * Ignores broadcast, which in the game also informs operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcast) { feedback.accept(message.get()); }
}
