/*
 * Tries the decoders in list order on a rewound stream and stops at the first one that returns a
 * resource. That resource goes through the callback and then the optional transcoder. Each
 * decoder's error is collected rather than thrown, and the errors are reported together in a
 * LoadException only if every decoder fails. The failure message is built once from the three
 * class names and reused by toString.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes data into one resource class with the first decoder that accepts it, lets the callback
 * transform the result and transcodes it into the requested class.
 */
public final class DecodePath<DataType, ResourceType, Transcode> {
    public final Class<DataType> dataClass;
    public final List<? extends ResourceDecoder<DataType, ResourceType>> decoders;
    public final ResourceTransformer<ResourceType, Transcode> transcoder;
    public final String failureMessage;

    public interface DecodeCallback {
        Resource onResourceDecoded(Resource resource);
    }

    public DecodePath(Class<DataType> dataClass, Class<ResourceType> resourceClass, Class<Transcode> transcodeClass,
                      List<? extends ResourceDecoder<DataType, ResourceType>> decoders,
                      ResourceTransformer<ResourceType, Transcode> transcoder) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
        this.failureMessage = "Failed DecodePath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName()
                + "->" + transcodeClass.getSimpleName() + "}";
    }

    /**
     * With no transcoder the transformed resource is already of the requested class.
     */
    public Resource decode(int width, int height, Options options, DataStream<DataType> rewinder,
                           DecodeCallback callback) throws ComponentRegistry.LoadException {
        List<Throwable> exceptions = new ArrayList<>();
        Resource<ResourceType> decoded = null;
        for (ResourceDecoder<DataType, ResourceType> decoder : decoders) {
            try {
                // The stream is rewound before canDecode and again before decode, so the bytes
                // read by the check are available to the decoder.
                if (decoder.canDecode(rewinder.rewind(), options)) {
                    decoded = decoder.decode(rewinder.rewind(), width, height, options);
                }
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                exceptions.add(e);
            }
            // A decoder that accepts the data but returns null also lets the loop move on.
            if (decoded != null) {
                break;
            }
        }
        if (decoded == null) {
            throw new ComponentRegistry.LoadException(failureMessage, exceptions);
        }
        Resource<ResourceType> transformed = callback.onResourceDecoded(decoded);
        return transcoder == null ? transformed : transcoder.transform(transformed, options);
    }

    @Override
    public String toString() {
        // Drops the "Failed " prefix, giving "DecodePath{A->B->C}".
        return failureMessage.substring("Failed ".length());
    }
}
