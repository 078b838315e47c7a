// Stand-in for the AMap SDK's internal offline-map city record with its download state.
package com.amap.api.col._3sl;

import com.amap.api.maps.offlinemap.City;

public class ax extends City {
    /** State code before the last change. */
    public int f_3;
    /** Current state code. */
    public int g;
    public final State h = new State(4);
    public final State j = new State(7);
    public final State k = new State(6);
    public State q = new State(-1);
    /** Names of the city's map files, each followed by ';'. */
    public String t = "";
    /** Time of the last progress update, in ms. */
    public long v;
    private String pinyin = "";
    private String url = "";

    public String getPinyin() {
        return pinyin;
    }

    public String getUrl() {
        return url;
    }

    /** Sets the state code. */
    public void l(int state) {
        f_3 = g;
        g = state;
    }

    /** Makes the state object for the code current. */
    public void m(int state) {
        q = state == h.code ? h : state == j.code ? j : state == k.code ? k : new State(state);
    }

    /** Takes the current state object's code as the state code. */
    public void o() {
        l(q.code);
    }

    /** Cancels the last change: back to the previous state code. */
    public void p() {
        g = f_3;
    }

    public final class State {
        public final int code;

        State(int code) {
            this.code = code;
        }

        /** Starts this state's work: the city enters it. */
        public void g() {
            l(code);
        }

        /** Ends this state's work: the city is complete. */
        public void i() {
            l(h.code);
        }
    }
}
