/*
 * Names the direction a linear gradient runs in; only downward is defined.
 */
package com.data.module.charts.enums;

/**
 * The direction a linear gradient fill runs in.
 */
public enum AALinearGradientDirection {
    ToBottom
}
