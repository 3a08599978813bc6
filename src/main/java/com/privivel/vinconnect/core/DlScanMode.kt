/*
 * Three named scan modes; the enum carries no data or behaviour.
 */
package com.privivel.vinconnect.core

enum class DlScanMode {
	Both,
	BackOnly,
	Full
}
