/*
 * A Coordinator that can also be started with a DeepLinkPath.
 */
package com.privivel.vinconnect.core

interface DeepLinkCoordinator : Coordinator {
	fun start(path: DeepLinkPath)
}
