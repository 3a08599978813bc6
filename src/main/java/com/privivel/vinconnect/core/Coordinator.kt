package com.privivel.vinconnect.core

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

/**
 * Owns one flow's activity, navigation and child coordinators; start() begins the flow.
 */
interface Coordinator {

    var currentActivity: AppCompatActivity

    var navigator: NavController

    /**
     * Child coordinators are held here.
     */
    var children: ArrayList<Coordinator>

    fun start()
}
