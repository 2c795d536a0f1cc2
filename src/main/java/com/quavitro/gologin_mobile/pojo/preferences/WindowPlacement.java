/*
 * Records a window's rectangle, its maximized flag and the surrounding work-area rectangle as nine
 * fields that Gson binds to snake-case keys. Each accessor touches only one field, so the class
 * never checks that left is less than right or that the window fits inside the work area. Values
 * pass through as read.
 */
package com.quavitro.gologin_mobile.pojo.preferences;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WindowPlacement {

    /**
     * The edges are ints with no unit conversion, and a missing key silently yields zero, which
     * cannot be told apart from a real zero edge.
     */
    @SerializedName("bottom")
    @Expose
    private int bottom;
    @SerializedName("left")
    @Expose
    private int left;
    @SerializedName("maximized")
    @Expose
    private boolean maximized;
    @SerializedName("right")
    @Expose
    private int right;
    @SerializedName("top")
    @Expose
    private int top;
    /**
     * The work-area edges are set independently of the window edges, and updating one rectangle
     * never adjusts the other.
     */
    @SerializedName("work_area_bottom")
    @Expose
    private int workAreaBottom;
    @SerializedName("work_area_left")
    @Expose
    private int workAreaLeft;
    @SerializedName("work_area_right")
    @Expose
    private int workAreaRight;
    @SerializedName("work_area_top")
    @Expose
    private int workAreaTop;

    public int getBottom() {
        return bottom;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public boolean isMaximized() {
        return maximized;
    }

    /**
     * Toggling this flag leaves the stored edges unchanged.
     */
    public void setMaximized(boolean maximized) {
        this.maximized = maximized;
    }

    public int getRight() {
        return right;
    }

    public void setRight(int right) {
        this.right = right;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWorkAreaBottom() {
        return workAreaBottom;
    }

    public void setWorkAreaBottom(int workAreaBottom) {
        this.workAreaBottom = workAreaBottom;
    }

    public int getWorkAreaLeft() {
        return workAreaLeft;
    }

    public void setWorkAreaLeft(int workAreaLeft) {
        this.workAreaLeft = workAreaLeft;
    }

    public int getWorkAreaRight() {
        return workAreaRight;
    }

    public void setWorkAreaRight(int workAreaRight) {
        this.workAreaRight = workAreaRight;
    }

    public int getWorkAreaTop() {
        return workAreaTop;
    }

    public void setWorkAreaTop(int workAreaTop) {
        this.workAreaTop = workAreaTop;
    }

}
