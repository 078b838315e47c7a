/*
 * Holds chart data: x-axis labels plus a list of data nodes, with a check for whether there is
 * anything to draw.
 */
package com.garvono.shop.share.bean;

import java.util.List;

public class ChartsData {

    public String[] getGraphXAxis() {
        return graphXAxis;
    }

    public List<ChartsNodeBean> getNode() {
        return node;
    }

    public void setGraphXAxis(String[] graphXAxis) {
        this.graphXAxis = graphXAxis;
    }

    public void setNode(List<ChartsNodeBean> node) {
        this.node = node;
    }

    private  String[] graphXAxis;
    private  List<ChartsNodeBean> node;

    /**
     * True when either part is null or empty; with three labels but an empty node list it still
     * returns true.
     */
    public boolean isEmpty() {
        if (node == null || node.size() <= 0 || graphXAxis == null || graphXAxis.length <= 0) {
            return true;
        }
        return false;
    }
}
