// Stand-in for an androidx interface that TintableDrawable implements; it declares nothing.
package androidx.core.graphics.drawable;

public interface e_2 {
}
