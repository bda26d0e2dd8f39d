// Stand-in for Mixin's @Inject (kept at run time so the refmap can be checked).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Inject {
	String[] method();

	At[] at();

	boolean cancellable() default false;
}
