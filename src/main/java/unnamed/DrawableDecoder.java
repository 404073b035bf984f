/*
 * Declares one operation: turning an input stream into a Drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

public abstract class DrawableDecoder
{
    public abstract Drawable decode(InputStream inputStream);
}
