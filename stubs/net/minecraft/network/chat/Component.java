// Stand-in for the game's chat component: a translation key and its arguments, shown untranslated.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public record Component(String key, Object... args) {
    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static Component m_237110_(String key, Object... args) {
        return new Component(key, args);
    }

    @Override
    public String toString() {
        return Stream.concat(Stream.of(key), Arrays.stream(args)).map(String::valueOf).collect(Collectors.joining(" "));
    }
}
