// Stand-in for Mixin's @ModifyVariable (kept at run time so the refmap can be checked).
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModifyVariable {
	String[] method();

	At at();

	boolean argsOnly() default false;

	int ordinal() default -1;
}
