package app.ui.handlers.filters;

/**
 * Puts a filtered pixel back together from its channels, as the colour filters here work on them.
 */
final class Channels {
    private Channels() {
    }

    /** The pixel with argb's alpha and the given red, green and blue, each clamped to 0..255. */
    static int pack(int argb, int r, int g, int b) {
        // Clamping before the shift keeps a red of 300 from setting bit 24, inside the alpha byte.
        return (argb & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
