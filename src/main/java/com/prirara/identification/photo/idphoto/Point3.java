/*
 * Immutable integer point with value equality, a "x,y" text form, and a difference helper that
 * returns text.
 */
package com.prirara.identification.photo.idphoto;

public class Point3 {
    public final Integer x;
    public final Integer y;

    public Point3(final FloatPoint point) {
        // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
        this.x = Math.round(point.x);
        this.y = Math.round(point.y);
    }

    public Point3(final int x, final int y) {
        this.x = x;
        this.y = y;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final Point3 point2 = (Point3) o;
        // Both constructors fill the boxed fields from ints, so these equals calls never see null.
        return this.x.equals(point2.x) && this.y.equals(point2.y);
    }

    public int hashCode() {
        return 31 * this.x.hashCode() + this.y.hashCode();
    }

    public String toString() {
        return this.format();
    }

    public String differenceFrom(final Point3 point) {
        // Subtracts per axis and formats, so (5,7) minus (2,3) gives "3,4".
        return new Point3(this.x - point.x, this.y - point.y).toString();
    }

    public String format() {
        return this.x + "," + this.y;
    }
}
