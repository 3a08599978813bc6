/*
 * Supplies ShowroomVisitConfigMapper objects through one shared factory; each get call constructs
 * a fresh mapper, so mappers are never reused.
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
public final class ShowroomVisitConfigMapper_Factory implements Factory<ShowroomVisitConfigMapper> {
  @Override
  public ShowroomVisitConfigMapper get() {
    return newInstance();
  }

  public static ShowroomVisitConfigMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowroomVisitConfigMapper newInstance() {
    return new ShowroomVisitConfigMapper();
  }

  // The holder builds the shared factory on the first create call, and JVM class initialization
  // makes that lazy setup thread-safe.
  private static final class InstanceHolder {
    static final ShowroomVisitConfigMapper_Factory INSTANCE = new ShowroomVisitConfigMapper_Factory();
  }
}
