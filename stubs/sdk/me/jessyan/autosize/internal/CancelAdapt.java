// Stand-in for AndroidAutoSize's marker interface (me.jessyan.autosize.internal.CancelAdapt; JitPack only, not on Maven Central): a screen that implements it is left unscaled.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
