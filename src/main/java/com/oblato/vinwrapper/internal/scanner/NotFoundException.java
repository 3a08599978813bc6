package com.oblato.vinwrapper.internal.scanner;

/**
 * Shared exception signalling that nothing was found in an image.
 */
final public class NotFoundException extends ReaderException {

  private static final long serialVersionUID = 5814989579920069874L;

  /**
   * One shared instance avoids allocation when nothing is found; it holds no stack trace.
   */
  private static final NotFoundException instance = new NotFoundException();

  private NotFoundException() {
    // do nothing
  }

  /**
   * Returns the shared instance.
   */
  public static NotFoundException getNotFoundInstance() {
    return instance;
  }

}
