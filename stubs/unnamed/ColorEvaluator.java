package unnamed;

/** Stand-in for the MagicIndicator library (not served): blends two ARGB colours. */
public class ColorEvaluator {

    public static int evaluate(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (startValue >> shift) & 0xff;
            int to = (endValue >> shift) & 0xff;
            result |= ((int) (from + (to - from) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
