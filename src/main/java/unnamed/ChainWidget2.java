/*
 * Holds the state of one constraint chain. The first widget, the orientation and the RTL flag are
 * fixed when the chain is created. Every other field is a public, mutable slot that starts as
 * null, zero or false (mTotalWeight starts at 0.0F) and is filled in by code outside this class.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.ArrayList;

public final class ChainWidget2 {
  public final ConstraintWidget mFirst;
  public ConstraintWidget mFirstVisibleWidget;
  public ConstraintWidget mLast;
  public ConstraintWidget mLastVisibleWidget;
  public ConstraintWidget mHeadWidget;
  public ConstraintWidget mFirstMatchWidget;
  public ConstraintWidget mLastMatchWidget;
  public ArrayList<ConstraintWidget> mWeightedMatchConstraintsWidgets;
  public int mWidgetsCount;
  public int mWidgetsMatchCount;
  public boolean mIsRtl = false;
  public boolean mHasUndefinedWeights;
  public boolean mHasComplexMatchWeights;
  public boolean mHasRatio;
  public boolean mHasDefinedWeights;
  public float mTotalWeight = 0.0F;
  public final int mOrientation;

  public ChainWidget2(ConstraintWidget widget, int orientation, boolean isRtl) {
    this.mFirst = widget;
    this.mOrientation = orientation;
    this.mIsRtl = isRtl;
  }
}
