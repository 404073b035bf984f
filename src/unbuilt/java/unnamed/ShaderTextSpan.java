/*
 * Paints text with a brush-derived shader and a fixed alpha. It keeps the current size in snapshot
 * state and the shader in derived state computed by a DispatchTask over this span.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextSpan extends CharacterStyle implements UpdateAppearance {

    public final BrushSource brush;
    public final float alpha;
    public final MutableValue sizeState;
    public final DerivedValue shaderState;

    public ShaderTextSpan(BrushSource brush, float f) {
        this.brush = brush;
        this.alpha = f;
        // packed pair of NaN floats: no size known yet
        this.sizeState = ProvidedValue.mutableStateOf(new PackedSize(9205357640488583168L));
        this.shaderState = Snapshots.derivedStateOf(new DispatchTask(this, (byte) 19));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        MenuIcons.setAlpha(textPaint, this.alpha);
        // Reads the derived shader on each draw, and derivedStateOf recomputes it only after state
        // it read has changed.
        textPaint.setShader((Shader) this.shaderState.getValue());
    }
}
