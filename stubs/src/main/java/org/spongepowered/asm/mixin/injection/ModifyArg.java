// Stand-in for Mixin's @ModifyArg (kept at run time so the refmap can be checked).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyArg {
	String[] method();

	At at();

	int index() default -1;
}
