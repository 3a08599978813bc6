/*
 * Kinds of splash screen, parcelled by constant name in SplashScreen.
 */
package com.privivel.vinconnect.authentication

enum class SplashScreenType {
  Maintenance,
  Upgrade,
  Announce
}
