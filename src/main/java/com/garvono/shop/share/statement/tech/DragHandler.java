/*
 * A drag handler for the tech list's refresh layout whose drag start and end callbacks do nothing.
 */
package com.garvono.shop.share.statement.tech;

import unnamed.NoInterceptTouchFilter;

public final class DragHandler extends NoInterceptTouchFilter {

    @Override
    public final void onDragStart() {
    }

    @Override
    public final void onDragEnd() {
    }

}
