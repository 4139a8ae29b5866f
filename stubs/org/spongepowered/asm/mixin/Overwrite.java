// Stand-in for the Mixin annotation of the same name.
package org.spongepowered.asm.mixin;

public @interface Overwrite {
}
