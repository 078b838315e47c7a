/*
 * Drag callbacks for the technician list's refresh layout; both are empty, so dragging triggers
 * nothing extra.
 */
package com.garvono.shop.share.marketing.officialwebsite.tech;

import unnamed.NoInterceptTouchFilter;

public final class TechDragHandler extends NoInterceptTouchFilter {

    @Override
    public final void onDragStart() {

    }

    @Override
    public final void onDragEnd() {

    }
}
