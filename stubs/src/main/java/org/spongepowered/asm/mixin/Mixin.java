// Stand-in for Mixin's @Mixin (kept at run time so the mixin configs can be checked).
package org.spongepowered.asm.mixin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mixin {
	Class<?>[] value() default {};

	boolean remap() default true;
}
