/*
 * Copies a touch into an object that stays valid after the platform reuses the MotionEvent. of()
 * turns each pointer into a screen point, and the recognizer builds clones for the start and end
 * of each gesture. offset moves all coordinates together. Equality and hashing use the points,
 * screen position, time and action name.
 */
package com.soltefen.mobile.gestures;

import android.graphics.Point;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A copy of a touch, kept after the MotionEvent is recycled: the points it went through (screen
 * coordinates; the first is where it started), the last position in window and screen
 * coordinates, its time and the name of its action.
 */
public class MotionEventClone {

    public final List<Point> points;
    public float x;
    public float y;
    public float rawX;
    public float rawY;
    public final long eventTime;
    public final String actionName;
    public final boolean moved;

    public MotionEventClone(List<Point> points, float x, float y, float rawX, float rawY, long eventTime,
                            String actionName, boolean moved) {
        // Copies the list but not its Point objects, so clones built from the same list share
        // them: an offset on one moves the other's points too.
        this.points = new ArrayList<>(points);
        this.x = x;
        this.y = y;
        this.rawX = rawX;
        this.rawY = rawY;
        this.eventTime = eventTime;
        this.actionName = actionName;
        this.moved = moved;
    }

    /** A clone of a single event, with one point per pointer. */
    public static MotionEventClone of(MotionEvent event, String actionName, boolean moved) {
        List<Point> points = new ArrayList<>();
        // The primary pointer's screen-minus-view difference is applied to every pointer. getX 100
        // and getRawX 150 give offset 50, so a second pointer at view x 220 lands at screen x 270;
        // the int cast drops fractions.
        float offsetX = event.getRawX() - event.getX();
        float offsetY = event.getRawY() - event.getY();
        for (int i = 0; i < event.getPointerCount(); i++) {
            points.add(new Point((int) (event.getX(i) + offsetX), (int) (event.getY(i) + offsetY)));
        }
        return new MotionEventClone(points, event.getX(), event.getY(), event.getRawX(), event.getRawY(),
                event.getEventTime(), actionName, moved);
    }

    public Point getFirstPoint() {
        // Null only for a clone made from an empty list; of() adds one point per pointer.
        return points.isEmpty() ? null : points.get(0);
    }

    public Point getPoint(int index) {
        return points.get(index);
    }

    public int getPointCount() {
        return points.size();
    }

    public int getPointerCount() {
        return points.size();
    }

    public List<Point> getPoints() {
        // A read-only view of the list, but the Points in it can still be changed, as offset does.
        return Collections.unmodifiableList(points);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public long getEventTime() {
        return eventTime;
    }

    /** Moves the touch by (dx, dy), e.g. into the coordinates of an embedded view. */
    public void offset(int dx, int dy) {
        // Window coordinates, screen coordinates and every point shift by the same amount, so the
        // differences between them are kept.
        x += dx;
        y += dy;
        rawX += dx;
        rawY += dy;
        for (Point point : points) {
            point.offset(dx, dy);
        }
    }

    /** The touch moved beyond the touch slop between down and up. */
    public boolean hasMoved() {
        return moved;
    }

    public String getActionName() {
        return actionName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MotionEventClone)) {
            return false;
        }
        MotionEventClone that = (MotionEventClone) o;
        // Leaves out x, y and moved, so clones that differ only in window coordinates are equal.
        // Float.compare counts NaN as equal to NaN, and 0.0 as different from -0.0. offset changes
        // rawX, rawY and the points, so an offset clone held in a hash set or used as a map key is
        // no longer found.
        return eventTime == that.eventTime && Float.compare(rawX, that.rawX) == 0
                && Float.compare(rawY, that.rawY) == 0 && Objects.equals(actionName, that.actionName)
                && points.equals(that.points);
    }

    @Override
    public int hashCode() {
        return Objects.hash(points, rawX, rawY, eventTime, actionName);
    }

    @Override
    public String toString() {
        return "MotionEventClone{" + actionName + " at " + points + ", t=" + eventTime + '}';
    }
}
