/*
 * Declares the operations a card view host hands to a delegate for its rounded, shadowed
 * background: radius, elevation and maximum elevation, background color, shadow size, padding
 * refresh and minimum width. Every method receives the host it acts on instead of keeping it as
 * state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardViewDelegate {
    void setRadius(CardViewHost cardView, float radius);
    float getRadius(CardViewHost cardView);
    void initialize(CardViewHost cardView);
    void updatePadding(CardViewHost cardView);

    float getMaxElevation(CardViewHost cardView);
    ColorStateList getBackgroundColor(CardViewHost cardView);

    float getElevation(CardViewHost cardView);
    void setElevation(CardViewHost cardView, float elevation);
    float getShadowSize(CardViewHost cardView);
    void refreshShadow(CardViewHost cardView);
    float getMinWidth(CardViewHost cardView);
    void setBackgroundColor(CardViewHost cardView, ColorStateList color);

    /**
     * Sets background color, radius, elevation and max elevation in one call.
     */
    void initializeStyle(CardViewHost cardView, Context context, ColorStateList backgroundColor,
                         float radius, float elevation, float maxElevation);

    void setMaxElevation(CardViewHost cardView, float maxElevation);
}
