package unnamed;

import java.io.File;

/** Writes data to a file. */
public interface FileProcessor<T> {
  /**
   * Writes the data to the file.
   *
   * @param data the data to write.
   * @param file the file to write the data to.
   * @param options the options to use.
   */
  boolean process(T data, File file, Options options);
}
