package unnamed;

/**
 * Options of video frame loading.
 */
public final class VideoDecoder {
    /**
     * The frame (in microseconds) to show; -1 asks for the stored thumbnail.
     */
    public static final Option<Long> TARGET_FRAME =
            Option.memory(-1L, "com.bumptech.glide.load.resource.bitmap.VideoBitmapDecode.TargetFrame");
}
