package unnamed;

/**
 * A module named in the manifest that configures the image loader.
 */
public interface GlideConfigModule {
}
