package com.data.module.charts.bean.event;

/**
 * What a touch over the chart points at; handed to AAChartView.AAChartViewCallBack.
 */
public class AAMoveOverEventMessageModel {
}
