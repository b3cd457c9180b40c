/*
 * Holds the state of one board square: its tile type plus booster, blocker, lock, hit-point and
 * per-match flags. The constructor and setType derive lock and hit-point state from the type, and
 * reset returns the square to empty. swapWith exchanges most per-tile state between two squares.
 * Static helpers map level ids to tile types and classify types as normal, special, movable or
 * swappable.
 */
package com.synevex.game;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;
import java.util.List;

public final class Cell {

    public static enum Booster {
        None,
        Time,
        ThunderV,
        ThunderH,
        Special,
        Boom,
        Power;

        /**
         * Draws an integer from 1 to 6 inclusive and maps each value to one booster, so the six
         * non-None boosters are equally likely and None is never returned; for example n = 3 gives
         * ThunderH.
         */
        public static Booster randomBooster() {
            int n = MathUtils.random(1, 6);
            Booster re = None;
            switch(n) {
                case 1: re = Time;
                    break;
                case 2: re = Power;
                    break;
                case 3: re = ThunderH;
                    break;
                case 4: re = ThunderV;
                    break;
                case 5: re = Boom;
                    break;
                case 6: re = Special;
                    break;
            }
            return re;
        }
    }

    public static enum Blocker {
        None,
        icon_ice,;
    }

    public static enum TileType
    {
        sqEmpty,
        Type1,
        Type2,
        Type3,
        Type4,
        Type5,
        Type6,
        Type12,
        Type22,
        Type32,
        Type42,
        Type52,
        Type62,
        Type13,
        Type23,
        Type33,
        Type43,
        Type53,
        Type63,
        icon_special,
        CookieStar,
        fall2,
        monster1,
        Hole,
        locker,
        box2,
        locker2,
        Gift,
    }

    /**
     * Only the six single-digit tile types plus icon_special count as normal; the two-digit
     * variants such as Type12 and all obstacle types are excluded.
     */
    private static List<TileType> normalTypes = Arrays.asList(new TileType[]{TileType.Type1, TileType.Type2, TileType.Type3, TileType.Type4, TileType.Type5, TileType.Type6,TileType.icon_special,});

    private TileType type;
    
    public Booster booster;
    public Blocker blocker;
    public boolean frozen;
    public int damage;
    
    public int hp;
    
    public boolean locked;
    public int lockerHp;
    
    public int stepCount;
    public int comboCount;
    public int level;
    
    public boolean checked;
    public MatchGroup pieces;
    
    public boolean matchPending;
    
    public boolean exploded;
    
    public boolean marked;
    
    public boolean selected;
    
    public boolean dirty;

    public Cell(TileType typ) {
        type = typ;
        frozen = false;
        selected = false;
        booster = Booster.None;
        level = 1;
        blocker = Blocker.None;
        damage = 0;
        stepCount = 0;
        comboCount = 0;
        pieces = new MatchGroup();
        
        if (type == TileType.monster1)
            hp = 1;
        
        if (type == TileType.locker) {
            locked = true;
            lockerHp = 1;
        }
        else if (type == TileType.locker2) {
            // locker2 is only an input marker: it is stored as locker with two lock hit points, so
            // getType never reports locker2.
            type = TileType.locker;
            locked = true;
            lockerHp = 2;
        }
    }
    
    /**
     * setType runs first and already clears the lock, combo, step and pending flags; the remaining
     * lines clear the fields that setType leaves alone. hp, checked, selected, blocker and dirty
     * keep their values.
     */
    public final void reset() {
        setType(TileType.sqEmpty);
        frozen = false;
        level = 1;
        comboCount = 0;
        stepCount = 0;
        damage = 0;
        lockerHp = 0;
        locked = false;
        booster = Booster.None;
        pieces.clear();
        
        matchPending = false;
        exploded = false;
        marked = false;
    }

    public final TileType getType() {
        return type;
    }
    
    /**
     * A new type resets counters and lock state. monster1 gets 1 hp and locker gets 1 lock hp,
     * while every other type keeps the hp value it had before.
     */
    public final void setType(TileType typ) {
        type = typ;
        
        comboCount = 0;
        stepCount = 0;
        locked = false;
        lockerHp = 0;
        matchPending = false;
        exploded = false;

        if (type == TileType.monster1)
            hp = 1;
        
        if (type == TileType.locker) {
            locked = true;
            lockerHp = 1;
        }
        else if (type == TileType.locker2) {
            type = TileType.locker;
            locked = true;
            lockerHp = 2;
        }
    }

    public final boolean sameType(Cell other) {
        return other.type == this.type;
    }

    public final boolean isType(TileType type) {
        return type == this.type;
    }

    /**
     * Maps numeric level ids to tile types, and any id without a case, such as 7, 11 or 18, falls
     * through to sqEmpty. Id 17 yields locker2, which becomes a two-hp locker once it is passed to
     * the constructor or setType.
     */
    public static TileType typeFromId(int id) {
        TileType typ;
        switch (id) {
            case 1: typ = TileType.Type1; break;
            case 2: typ = TileType.Type2; break;
            case 3: typ = TileType.Type3; break;
            case 4: typ = TileType.Type4; break;
            case 5: typ = TileType.Type5; break;
            case 6: typ = TileType.Type6; break;

            case 9: typ = TileType.CookieStar; break;
            case 10: typ = TileType.monster1; break;
            case 8: typ = TileType.fall2; break;
            case 13: typ = TileType.Hole; break;
            
            case 14: typ = TileType.locker; break;
            case 15: typ = TileType.box2; break;
            case 17: typ = TileType.locker2; break;
            //16 maps to sqEmpty
            case 19: typ = TileType.icon_special; break;
            
            default: typ = TileType.sqEmpty; break;
        }
        return typ;
    }

    public final boolean isEmpty() {
        return type == TileType.sqEmpty;
    }

    /**
     * Any positive damage adds a -2 suffix, so a Type3 cell with damage 1 describes itself as
     * Type3-2.
     */
    public final String describe() {
        return type.toString() + (damage > 0 ? "-2" : "");
    }

    public static boolean isNormalType(TileType t) {
        return normalTypes.contains(t);
    }

    public final boolean isSpecial() {
        return this.type == TileType.Gift
                || this.type == TileType.CookieStar
                ;
    }

    /**
     * Gift and CookieStar are swappable but not movable. Both checks exclude empty, hole and
     * locked squares, and only this one also excludes those two types.
     */
    public final boolean isMovable() {
        return type != TileType.sqEmpty && type != TileType.Hole && !locked
                && type != TileType.Gift && type != TileType.CookieStar
                ;
    }

    public final boolean isSwappable() {
        return type != TileType.sqEmpty && type != TileType.Hole && !locked;
    }

    /**
     * Assigns type directly rather than through setType, so lock state moves with the explicit
     * locked and lockerHp swaps instead of being recomputed. The MatchGroup references are
     * exchanged, not copied. frozen, blocker, selected, dirty, matchPending and exploded are not
     * exchanged and stay with each square.
     */
    public final void swapWith(Cell other) {
        TileType typ = other.type;
        other.type = type;
        type = typ;

        int l = other.level;
        other.level = level;
        level = l;

        l = other.hp;
        other.hp = hp;
        hp = l;

        l = other.comboCount;
        other.comboCount = comboCount;
        comboCount = l;
        
        l = other.damage;
        other.damage = damage;
        damage = l;
        
        l = other.lockerHp;
        other.lockerHp = lockerHp;
        lockerHp = l;
        
        l = other.stepCount;
        other.stepCount = stepCount;
        stepCount = l;
        
        Booster bs = other.booster;
        other.booster = booster;
        booster = bs;
        
        MatchGroup o = other.pieces;
        other.pieces = pieces;
        pieces = o;
        
        boolean b = other.checked;
        other.checked = checked;
        checked = b;
        
        b = other.locked;
        other.locked = locked;
        locked = b;
        
        b = other.marked;
        other.marked = marked;
        marked = b;
    }
}
