// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * No return value methods here, unlike Mixin's setReturnValue and getReturnValue.
 */
public class CallbackInfoReturnable<R> extends CallbackInfo {
}
