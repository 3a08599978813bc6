package com.oblato.vinwrapper.internal.scanner;

/**
 * This abstract class should be extended by all exceptions that could be
 * thrown while scanning a barcode in a single image.
 *
 * @see NotFoundException
 *
 */

public abstract class ReaderException extends Exception {

  private static final long serialVersionUID = 1315619870743354516L;

  ReaderException() {
    // do nothing
  }

  /** This method disables the stack trace to make throwing cheap. */
  @Override
  public final Throwable fillInStackTrace() {
    // Without a stack trace, throwing the shared instance stays cheap.
    return null;
  }

}
