package com.privivel.vinconnect.core

interface Coordinator {
	fun start()
	val children: MutableList<Coordinator>
}

/**
 * Children are held in the list only so they stay referenced while active; remove them when
 * finished.
 */
fun Coordinator.addChild(coordinator: Coordinator) {
	children.add(coordinator)
}

fun Coordinator.removeChild(coordinator: Coordinator) {
	children.remove(coordinator)
}
