/*
 * Supplies AddNoteRequestAccessViewModel objects to Dagger. get() and newInstance() build a new
 * view model on each call and pass it no dependencies, while create() returns one shared factory
 * object.
 */
package com.privivel.vinconnect.vinbox.requestAccess.notes.presentation;

import dagger.internal.Factory;

public final class AddNoteRequestAccessViewModel_Factory implements Factory<AddNoteRequestAccessViewModel> {
  @Override
  public AddNoteRequestAccessViewModel get() {
    return newInstance();
  }

  public static AddNoteRequestAccessViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddNoteRequestAccessViewModel newInstance() {
    return new AddNoteRequestAccessViewModel();
  }

  /**
   * The JVM initializes this holder class only once, on the first call to create(), so every
   * caller of create() gets the same factory.
   */
  private static final class InstanceHolder {
    static final AddNoteRequestAccessViewModel_Factory INSTANCE = new AddNoteRequestAccessViewModel_Factory();
  }
}
