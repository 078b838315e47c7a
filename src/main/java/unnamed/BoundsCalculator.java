/*
 * Grows an axis-aligned bounding box to include points mapped through a 4x4 matrix, stored
 * column-major in 16 doubles. bounds holds minX, maxX, minY and maxY at indices 0 to 3, and the
 * caller seeds them.
 */
package unnamed;

public final class BoundsCalculator {
    public final boolean isAffine;
    public final double[] matrix;
    public final double[] bounds;

    public BoundsCalculator(boolean isAffine, double[] matrix, double[] bounds) {
        this.isAffine = isAffine;
        this.matrix = matrix;
        this.bounds = bounds;
    }

    public final void expandBounds(double x, double y) {
        double f;
        if (!this.isAffine) {
            // A non-affine matrix divides by w, taken from the fourth row. For example, w = 2
            // halves both mapped coordinates. Affine matrices skip the division with f = 1.
            f = 1.0 / ((this.matrix[3] * x) + (this.matrix[7] * y) + this.matrix[15]);
        } else {
            f = 1.0;
        }
        double x2 = f * ((this.matrix[0] * x) + (this.matrix[4] * y) + this.matrix[12]);
        double y2 = f * ((this.matrix[1] * x) + (this.matrix[5] * y) + this.matrix[13]);
        // Per axis, a point can lower the minimum or raise the maximum, never both.
        if (x2 < this.bounds[0]) {
            this.bounds[0] = x2;
        } else if (x2 > this.bounds[1]) {
            this.bounds[1] = x2;
        }
        if (y2 < this.bounds[2]) {
            this.bounds[2] = y2;
        } else if (y2 > this.bounds[3]) {
            this.bounds[3] = y2;
        }
    }
}
