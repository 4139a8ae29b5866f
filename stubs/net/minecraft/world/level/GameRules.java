// Stand-in for the game's rules: the one rule the mod reads, at its default.
package net.minecraft.world.level;

import java.util.Map;

public class GameRules {
    public static final String f_263760_ = "commandModificationBlockLimit";
    /**
     * Fixed here; the game lets /gamerule change it.
     */
    private final Map<String, Integer> values = Map.of(f_263760_, 32768);

    public int m_46215_(String rule) { return values.get(rule); }
}
