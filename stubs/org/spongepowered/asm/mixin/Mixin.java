// Stand-in for Mixin's target annotation.
package org.spongepowered.asm.mixin;

public @interface Mixin {
    Class<?>[] value();
}
