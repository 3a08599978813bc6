/*
 * Declares an empty app-level Glide module, which Glide's annotation processing picks up.
 */
package com.privivel.design_system.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class VinConnectGlideModule : AppGlideModule()
