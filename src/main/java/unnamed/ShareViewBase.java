/*
 * Two getters: one gives the path of the archive to read, the other the directory its entries are
 * extracted into.
 */
package unnamed;

/**
 * A zip archive to extract: where it is and where it goes.
 */
public interface ShareViewBase {
    String getSourcePath();

    String getTargetPath();
}
