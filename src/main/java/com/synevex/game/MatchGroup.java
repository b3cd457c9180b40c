/*
 * An ordered list of grid points, used for groups, paths and holes. containsCell compares row and
 * col by value, because Point has no equals override and contains would test identity.
 */
package com.synevex.game;

import java.util.ArrayList;

public final class MatchGroup extends ArrayList<Point> {

    public boolean containsCell(Point p) {
        boolean exists = false;
        for (Point pt : this) {
            if (pt.row == p.row && pt.col == p.col) {
                exists = true;
                break;
            }
        }
        return exists;
    }
    @Override
    public String toString() {
        String s = new String("Matches: ");
        for (int i = 0; i < size(); i++) {
            s += new String("(" + get(i).row + ", " + get(i).col + ")");
        }
        return s;
    }
    
    private boolean active = true;

    public double weight = 0.0D;
}
