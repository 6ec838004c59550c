package unnamed;

/**
 * Splits a path into its directory and file name parts.
 */
public final class PathParts {

  /**
   * The part of the path up to and including the last '/', or empty if there is none.
   */
  public String directory;

  /**
   * The part of the path after the last '/', or empty if there is none.
   */
  public String fileName;

  /**
   * Constructs a new object from the given {@link String} path.
   *
   * @param path the path to split.
   */
  public PathParts(String path) {
    // "a/b.txt" gives "a/" and "b.txt". A path with no slash, such as "b.txt", leaves both parts
    // empty.
    int separatorIndex = path.lastIndexOf('/');
    if (separatorIndex == -1) {
      directory = "";
      fileName = "";
    } else {
      directory = path.substring(0, separatorIndex + 1);
      fileName = path.substring(separatorIndex + 1);
    }
  }

  public boolean isAbsolute;
}
