/*
 * Abstract drawable marked as tint-aware, whose getTintList always throws a NullPointerException
 * when called.
 */
package e.c.a.a.p;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.TintAwareDrawable;

public abstract class TintableDrawable extends Drawable implements TintAwareDrawable {
    public ColorStateList getTintList() {
        throw null;
    }
}
