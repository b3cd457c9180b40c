/*
 * A mutable coordinate pair with both fields at -1 until set. The copy constructor gives an
 * independent object.
 */
package com.synevex.game;

public final class Point {
    public int row = -1;
    public int col = -1;
    
    public Point() {
        
    }
    
    public Point(Point p) {
        row = p.row;
        col = p.col;
    }

    public Point(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
