/*
 * Defines a tree of coordinators, each holding an activity, a NavController and a mutable list of
 * children that the two extensions edit.
 */
package com.privivel.vinconnect.core

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController

interface Coordinator {

    var currentActivity: AppCompatActivity

    var navigator: NavController

    var children: ArrayList<Coordinator>

    fun start()
}

/**
 * ArrayList.add accepts duplicates, so adding the same coordinator twice lists it twice.
 */
fun Coordinator.addChild(coordinator: Coordinator) {
    children.add(coordinator)
}

/**
 * ArrayList.remove drops only the first equal entry and returns false, ignored here, when none
 * matches.
 */
fun Coordinator.removeChild(coordinator: Coordinator) {
    children.remove(coordinator)
}
