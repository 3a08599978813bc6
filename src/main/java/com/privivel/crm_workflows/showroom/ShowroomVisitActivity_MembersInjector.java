/*
 * Fills the taskRunner field of ShowroomVisitActivity. injectMembers asks its provider for a value
 * on each call and hands it to the static injectTaskRunner, which a component can also call
 * directly with a runner it obtained itself.
 */
package com.privivel.crm_workflows.showroom;

import com.privivel.crm_workflows.showroom.use_cases.ShowroomVisitTaskRunner;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;

import javax.inject.Named;

public final class ShowroomVisitActivity_MembersInjector implements MembersInjector<ShowroomVisitActivity> {
  private final Provider<ShowroomVisitTaskRunner> taskRunnerProvider;

  public ShowroomVisitActivity_MembersInjector(Provider<ShowroomVisitTaskRunner> taskRunnerProvider) {
    this.taskRunnerProvider = taskRunnerProvider;
  }

  public static MembersInjector<ShowroomVisitActivity> create(
      Provider<ShowroomVisitTaskRunner> taskRunnerProvider) {
    return new ShowroomVisitActivity_MembersInjector(taskRunnerProvider);
  }

  public static MembersInjector<ShowroomVisitActivity> create(
      javax.inject.Provider<ShowroomVisitTaskRunner> taskRunnerProvider) {
    // Wraps a javax.inject provider as a Dagger Provider, so either kind can build the injector.
    return new ShowroomVisitActivity_MembersInjector(Providers.asDaggerProvider(taskRunnerProvider));
  }

  @Override
  public void injectMembers(ShowroomVisitActivity instance) {
    injectTaskRunner(instance, taskRunnerProvider.get());
  }

  @InjectedFieldSignature("com.privivel.crm_workflows.showroom.ShowroomVisitActivity.taskRunner")
  @Named("Actual")
  public static void injectTaskRunner(ShowroomVisitActivity instance,
      ShowroomVisitTaskRunner taskRunner) {
    // This is a direct field write, so taskRunner cannot be private, and it is set only when
    // injection runs.
    instance.taskRunner = taskRunner;
  }
}
