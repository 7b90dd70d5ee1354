package e.c.a.a.p;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.e_2;

public abstract class TintableDrawable extends Drawable implements e_2 {
    /**
     * throw null raises NullPointerException, so every call to this fails.
     */
    public ColorStateList getTintList() {
        throw null;
    }
}
