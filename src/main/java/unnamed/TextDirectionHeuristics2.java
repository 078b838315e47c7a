/*
 * Decides whether text reads right-to-left. For valid arguments, LTR and RTL have no algorithm and
 * return their fixed default. FIRST_STRONG_LTR and FIRST_STRONG_RTL run FirstStrongAlgorithm over
 * the prefix and fall back to the default only when no strong character is found. isRtl checks its
 * arguments, calls detect, and maps state 0 to true, 1 to false and 2 to defaultIsRtl.
 */
package unnamed;

public final class TextDirectionHeuristics2 {
    public static final FixedHeuristic LTR = new FixedHeuristic(null, false);
    public static final FixedHeuristic RTL = new FixedHeuristic(null, true);
    public static final FixedHeuristic FIRST_STRONG_LTR = new FixedHeuristic(FirstStrongAlgorithm.INSTANCE, false);
    public static final FixedHeuristic FIRST_STRONG_RTL = new FixedHeuristic(FirstStrongAlgorithm.INSTANCE, true);

    public abstract static class BaseHeuristic implements DirectionHeuristic {
        public final DirectionAlgorithm algorithm;

        public BaseHeuristic(FirstStrongAlgorithm firstStrongAlgorithm) {
            this.algorithm = firstStrongAlgorithm;
        }

        public abstract boolean defaultIsRtl();

        public final boolean isRtl(CharSequence text, int length) {
            // length must lie between 0 and text.length(); a null text or an out-of-range length
            // throws IllegalArgumentException before any detection.
            if (text != null && length >= 0 && text.length() - length >= 0) {
                DirectionAlgorithm directionAlgorithm = this.algorithm;
                if (directionAlgorithm == null) {
                    return defaultIsRtl();
                }
                int state = directionAlgorithm.detect(text, length);
                return state != 0 ? state != 1 ? defaultIsRtl() : false : true;
            }
            throw new IllegalArgumentException();
        }
    }

    public interface DirectionAlgorithm {
        int detect(CharSequence text, int length);
    }

    public static final class FirstStrongAlgorithm implements DirectionAlgorithm {
        public static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        // 0 = right-to-left, 1 = left-to-right, 2 = no strong character yet
        @Override
        public final int detect(CharSequence text, int length) {
            int end = length + 0;
            int state = 2;
            // The loop stops at the first strong character or after length chars; a length of 0
            // returns 2, the undecided state.
            for (int index = 0; index < end && state == 2; index++) {
                // These are Character directionality codes: 0 is LEFT_TO_RIGHT, 1 and 2 are
                // RIGHT_TO_LEFT and RIGHT_TO_LEFT_ARABIC, 14 and 15 are the left-to-right
                // embedding and override, and 16 and 17 are the right-to-left ones.
                byte directionality = Character.getDirectionality(text.charAt(index));
                FixedHeuristic ltr = TextDirectionHeuristics2.LTR;
                if (directionality != 0) {
                    if (directionality == 1 || directionality == 2) {
                        state = 0;
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            break;
                        case 16:
                        case 17:
                            state = 0;
                            continue;
                        // Weak and neutral types such as digits and spaces keep the scan going.
                        // For example, "12 abc" passes over 1, 2 and the space, then settles on
                        // 'a' as state 1, so isRtl returns false.
                        default:
                            state = 2;
                            continue;
                    }
                }
                state = 1;
            }
            return state;
        }
    }

    public static final class FixedHeuristic extends BaseHeuristic {
        public final boolean defaultRtl;

        public FixedHeuristic(FirstStrongAlgorithm firstStrongAlgorithm, boolean defaultRtl) {
            super(firstStrongAlgorithm);
            this.defaultRtl = defaultRtl;
        }

        @Override
        public final boolean defaultIsRtl() {
            return this.defaultRtl;
        }
    }
}
