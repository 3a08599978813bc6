/*
 * Dagger component that builds from ShowroomAbilitiesModule and field-injects
 * ShowroomVisitActivity.
 */
package com.privivel.crm_workflows.showroom.di

import com.privivel.crm_workflows.showroom.ShowroomVisitActivity
import dagger.Component

@Component(modules = [ShowroomAbilitiesModule::class])
interface ShowroomAbilitiesComponent {

    fun inject(activity: ShowroomVisitActivity)
}
