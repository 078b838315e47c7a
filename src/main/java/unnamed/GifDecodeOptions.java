package unnamed;

/**
 * Options of the GIF decoders.
 */
public final class GifDecodeOptions {
    /**
     * When true, GIF data is decoded as a still bitmap instead of an animation.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
