/*
 * Supplies ShowroomVisitByIdMapper objects through one shared factory; each get call builds a new
 * mapper, so mappers are never reused.
 */
package com.privivel.vinconnect.dashboard.showroom.data.remote;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ShowroomVisitByIdMapper_Factory implements Factory<ShowroomVisitByIdMapper> {
  @Override
  public ShowroomVisitByIdMapper get() {
    return newInstance();
  }

  public static ShowroomVisitByIdMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowroomVisitByIdMapper newInstance() {
    return new ShowroomVisitByIdMapper();
  }

  // The holder builds the shared factory on the first create call, and JVM class initialization
  // makes that lazy setup thread-safe.
  private static final class InstanceHolder {
    static final ShowroomVisitByIdMapper_Factory INSTANCE = new ShowroomVisitByIdMapper_Factory();
  }
}
