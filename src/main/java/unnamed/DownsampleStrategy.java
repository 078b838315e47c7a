/*
 * Provides rules for scaling a source image toward a target size. Each nested strategy maps source
 * and target dimensions to a scale factor and reports a sample-size rounding value. Shared
 * instances live in static fields, DEFAULT is CENTER_OUTSIDE, and OPTION pairs that default with a
 * key string through Option.memory.
 */
package unnamed;

public abstract class DownsampleStrategy
{
    public abstract int getSampleSizeRounding();

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight);

    public static final FitCenter FIT_CENTER = new FitCenter();

    public static final CenterOutside CENTER_OUTSIDE = new CenterOutside();

    public static final CenterInside CENTER_INSIDE;

    public static final None NONE;

    public static final CenterOutside DEFAULT;

    public static final Option<DownsampleStrategy> OPTION;

    static {
        new AtLeast();
        new AtMost();
        CENTER_INSIDE = new CenterInside();
        NONE = new None();
        DEFAULT = CENTER_OUTSIDE;
        OPTION = Option.memory(DEFAULT,
                "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    }

    public static final class FitCenter extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Fits inside the target: 1000×500 into 200×200 gives min(0.2, 0.4) = 0.2.
            float widthPercentage = targetWidth / (float) sourceWidth;
            float heightPercentage = targetHeight / (float) sourceHeight;
            return Math.min(widthPercentage, heightPercentage);
        }

        @Override
        public int getSampleSizeRounding() {
            return 2;
        }

    }

    public static final class CenterOutside extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Covers the target: 1000×500 into 200×200 gives max(0.2, 0.4) = 0.4.
            float widthPercentage = (float) targetWidth / sourceWidth;
            float heightPercentage = (float) targetHeight / sourceHeight;
            return Math.max(widthPercentage, heightPercentage);
        }

        @Override
        public int getSampleSizeRounding() {
            return 2;
        }

    }

    public static final class AtLeast extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Integer division rounds each ratio down, then the smaller ratio is lowered to a
            // power of two. For example, 1000×500 to 200×200 gives min(5, 2) = 2, highestOneBit 2,
            // factor 0.5. A source smaller than the target gives 0 and factor 1, and a zero target
            // dimension throws ArithmeticException.
            int widthPercentage = sourceWidth / targetWidth;
            int heightPercentage = sourceHeight / targetHeight;
            int sampleSize = Math.min(widthPercentage, heightPercentage);
            return sampleSize == 0 ? 1f : 1f / Integer.highestOneBit(sampleSize);
        }

        @Override
        public int getSampleSizeRounding() {
            return 2;
        }

    }

    public static final class AtMost extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Rounds the larger ratio up, then up again to a power of two, so the scaled image
            // never exceeds the target. For example, 1000×500 to 200×200 gives ceil(5.0) = 5 and
            // highestOneBit 4; 4 is below 5, so it doubles to 8 and the factor is 0.125.
            float widthPercentage = (float) sourceWidth / targetWidth;
            float heightPercentage = (float) sourceHeight / targetHeight;

            int maxIntegerFactor = (int) Math.ceil(Math.max(widthPercentage, heightPercentage));
            int lesserOrEqualSampleSize = Math.max(1, Integer.highestOneBit(maxIntegerFactor));
            int greaterOrEqualSampleSize =
                    lesserOrEqualSampleSize << (lesserOrEqualSampleSize < maxIntegerFactor ? 1 : 0);
            return 1f / greaterOrEqualSampleSize;
        }

        @Override
        public int getSampleSizeRounding() {
            // AtMost is the only strategy here that reports 1; all the others report 2.
            return 1;
        }

    }

    public static final class CenterInside extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Same as FIT_CENTER but capped at 1, so a 100×100 source with a 200×200 target keeps
            // factor 1 instead of 2.
            return Math.min(1f, FIT_CENTER.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight));
        }

        @Override
        public int getSampleSizeRounding() {
            return 2;
        }

    }

    public static final class None extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
            // Keeps the source size whatever the target is.
            return 1;
        }

        @Override
        public int getSampleSizeRounding() {
            return 2;
        }

    }

}
