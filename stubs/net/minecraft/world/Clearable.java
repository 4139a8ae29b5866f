// Stand-in for the game's clearable contents.
package net.minecraft.world;

public interface Clearable {
    void clearContent();

    /** Clears the object's contents when it has any to clear. */
    static void m_18908_(Object object) {
        if (object instanceof Clearable clearable) {
            clearable.clearContent();
        }
    }
}
